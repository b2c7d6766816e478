/*
 * Wires the contact details screen from an ApplicationComponent and a ContactDetailsModule
 * gathered by the nested Builder. build() requires the ApplicationComponent; the module falls back
 * to a default instance. getPresenter makes a new ContactDetailsPresenter from the application's
 * UserRepository on each call and passes it through the module. inject gives the activity the
 * application's ObjectRegistry.
 */
package com.evrolor.evrolor.feature.login.contactdetails._di;

import com.evrolor.evrolor.feature.login.contactdetails.ContactDetailsContract;
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsActivity;
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsPresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerContactDetailsComponent implements ContactDetailsComponent {
  /**
   * Supplies both the UserRepository and the ObjectRegistry. It is non-null after construction
   * because build() rejects a missing one.
   */
  private ApplicationComponent applicationComponent;

  private ContactDetailsModule contactDetailsModule;

  private DaggerContactDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a distinct presenter, so repeated getPresenter calls do not hand out the
   * same presenter object.
   */
  private ContactDetailsPresenter getContactDetailsPresenter() {
    return new ContactDetailsPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contactDetailsModule = builder.contactDetailsModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public ContactDetailsContract.Presenter getPresenter() {
    return ContactDetailsModule_ProvidePresenterFactory.proxyProvidePresenter(
        contactDetailsModule, getContactDetailsPresenter());
  }

  @Override
  public void inject(ContactDetailsActivity activity) {
    injectContactDetailsActivity(activity);
  }

  private ContactDetailsActivity injectContactDetailsActivity(ContactDetailsActivity instance) {
    // Only the ObjectRegistry is assigned. A null from the application component stops injection
    // with a NullPointerException.
    BaseActivity_MembersInjector.injectObjectRegistry(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getObjectRegistry(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ContactDetailsModule contactDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ContactDetailsComponent build() {
      // Because the module has a default, callers may skip contactDetailsModule() entirely.
      if (contactDetailsModule == null) {
        this.contactDetailsModule = new ContactDetailsModule();
      }
      // The application component has no default. Building without it throws an
      // IllegalStateException naming the missing type.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactDetailsComponent(this);
    }

    public Builder contactDetailsModule(ContactDetailsModule contactDetailsModule) {
      // A null argument fails immediately here instead of being replaced by the default at
      // build().
      this.contactDetailsModule = Preconditions.checkNotNull(contactDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
