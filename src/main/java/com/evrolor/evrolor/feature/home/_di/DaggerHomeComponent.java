/*
 * Wires the home screen. A Builder collects a HomeModule and an ApplicationComponent, and build
 * copies both into the component. getPresenter then makes a new HomePresenter from the application
 * component's user repository and remote config and passes it through the module, while inject
 * sets the object registry on a HomeActivity. The application component must be set before build,
 * and the module is optional.
 */
package com.evrolor.evrolor.feature.home._di;

import com.evrolor.evrolor.feature.home.HomeContract;
import com.evrolor.evrolor.feature.home._impl.HomeActivity;
import com.evrolor.evrolor.feature.home._impl.HomePresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private HomeModule homeModule;

  private ApplicationComponent applicationComponent;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new presenter. The null checks turn a null from the application component
   * into a NullPointerException with that message, instead of a presenter holding null.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.homeModule = builder.homeModule;
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public HomeContract.Presenter getPresenter() {
    // The module decides which presenter object is handed out, and a null result from the module
    // fails the check inside proxyProvidePresenter.
    return HomeModule_ProvidePresenterFactory.proxyProvidePresenter(homeModule, getHomePresenter());
  }

  /**
   * Only the object registry is injected, and a null registry from the application component
   * throws before the activity is changed.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A missing module falls back to a new HomeModule, but a missing ApplicationComponent stops
     * the build with an IllegalStateException naming that type, because every dependency comes
     * from it.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Passing null throws at once rather than leaving the default module to be created at build.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
