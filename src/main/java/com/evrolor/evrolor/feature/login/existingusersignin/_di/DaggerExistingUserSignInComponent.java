/*
 * Wires the existing-user sign-in screen from an ApplicationComponent and an
 * ExistingUserSignInModule collected by the nested Builder. build() demands the
 * ApplicationComponent and supplies a default module when none is given. getPresenter creates an
 * ExistingUserSignInPresenter from the application's UserRepository on every call and routes it
 * through the module. inject hands the activity the application's ObjectRegistry.
 */
package com.evrolor.evrolor.feature.login.existingusersignin._di;

import com.evrolor.evrolor.feature.login.existingusersignin.ExistingUserSignInContract;
import com.evrolor.evrolor.feature.login.existingusersignin.impl.ExistingUserSignInActivity;
import com.evrolor.evrolor.feature.login.existingusersignin.impl.ExistingUserSignInPresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerExistingUserSignInComponent implements ExistingUserSignInComponent {
  /**
   * Source of the UserRepository and the ObjectRegistry. It is assigned once in initialize and is
   * never null after build(), since build() throws without it.
   */
  private ApplicationComponent applicationComponent;

  private ExistingUserSignInModule existingUserSignInModule;

  private DaggerExistingUserSignInComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter object is constructed each time. A null UserRepository from the application
   * component ends the call with a NullPointerException.
   */
  private ExistingUserSignInPresenter getExistingUserSignInPresenter() {
    return new ExistingUserSignInPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.existingUserSignInModule = builder.existingUserSignInModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public ExistingUserSignInContract.Presenter getPresenter() {
    // The presenter is built first, then passed to the module's providePresenter. A null return
    // from the module is rejected inside proxyProvidePresenter.
    return ExistingUserSignInModule_ProvidePresenterFactory.proxyProvidePresenter(
        existingUserSignInModule, getExistingUserSignInPresenter());
  }

  @Override
  public void inject(ExistingUserSignInActivity activity) {
    injectExistingUserSignInActivity(activity);
  }

  private ExistingUserSignInActivity injectExistingUserSignInActivity(
      ExistingUserSignInActivity instance) {
    // Sets only the ObjectRegistry on the activity, and fails with a NullPointerException if the
    // application component returns null.
    BaseActivity_MembersInjector.injectObjectRegistry(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getObjectRegistry(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ExistingUserSignInModule existingUserSignInModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ExistingUserSignInComponent build() {
      // A default module lets callers omit existingUserSignInModule() entirely.
      if (existingUserSignInModule == null) {
        this.existingUserSignInModule = new ExistingUserSignInModule();
      }
      // No default exists for the application component. For example, builder().build() with
      // nothing set throws an IllegalStateException naming ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExistingUserSignInComponent(this);
    }

    public Builder existingUserSignInModule(ExistingUserSignInModule existingUserSignInModule) {
      // Rejects null immediately rather than leaving build() to substitute the default module.
      this.existingUserSignInModule = Preconditions.checkNotNull(existingUserSignInModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
