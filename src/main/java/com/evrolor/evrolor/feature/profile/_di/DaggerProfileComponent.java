/*
 * Assembles the profile dependency graph. A Builder gathers an optional ProfileModule and a
 * required ApplicationComponent, and build hands them to the component. The component then creates
 * profile presenters and injects ProfileActivity instances, using the user repository and object
 * registry exposed by the application component. Each getPresenter call makes a new
 * ProfilePresenter and routes it through the module's providePresenter to get the contract type.
 */
package com.evrolor.evrolor.feature.profile._di;

import com.evrolor.evrolor.feature.profile.ProfileContract;
import com.evrolor.evrolor.feature.profile.impl.ProfileActivity;
import com.evrolor.evrolor.feature.profile.impl.ProfilePresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerProfileComponent implements ProfileComponent {
  private ProfileModule profileModule;

  private ApplicationComponent applicationComponent;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProfilePresenter getProfilePresenter() {
    // The null check turns a missing repository from the application component into an immediate
    // failure with a message.
    return new ProfilePresenter(Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.profileModule = builder.profileModule;

    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public ProfileContract.Presenter getPresenter() {
    // Order matters: the concrete presenter must exist before the module can wrap or return it as
    // the contract presenter.
    return ProfileModule_ProvidePresenterFactory.proxyProvidePresenter(profileModule, getProfilePresenter());
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    // Only the object registry is set on the activity; nothing profile-specific is injected here.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ProfileComponent build() {
      // Defaulting the module means callers only have to supply the application component; leaving
      // that out throws IllegalStateException naming the component class.
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      // The setters reject null at once, so the null checks in build only catch setters that were
      // never called.
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
