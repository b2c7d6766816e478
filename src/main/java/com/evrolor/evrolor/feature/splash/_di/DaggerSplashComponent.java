/*
 * The Builder must receive an application component before build() and makes a SplashModule if
 * none was given. initialize copies both into fields. getPresenter builds a SplashPresenter around
 * the user repository and passes it through the module's provider. inject sets the activity's
 * object registry. Both getPresenter and inject read from the application component when they are
 * called, not when the component is built.
 */
package com.evrolor.evrolor.feature.splash._di;

import com.evrolor.evrolor.feature.splash.SplashContract;
import com.evrolor.evrolor.feature.splash._impl.SplashActivity;
import com.evrolor.evrolor.feature.splash._impl.SplashPresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * Per-screen component for the splash feature that draws the user repository and object registry
 * from the application component and builds a new presenter on each request.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private SplashModule splashModule;

  private ApplicationComponent applicationComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SplashPresenter getSplashPresenter() {
    // A null repository throws NullPointerException before the presenter is constructed.
    return new SplashPresenter(Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.splashModule = builder.splashModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public SplashContract.Presenter getPresenter() {
    // The presenter is built before the module is called, so the repository is read on every call
    // whatever the module returns.
    return SplashModule_ProvidePresenterFactory.proxyProvidePresenter(splashModule, getSplashPresenter());
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The registry is fetched anew for each activity, and a null stops the injection with
    // NullPointerException.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public SplashComponent build() {
      // The default module means callers only have to supply the application component.
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (applicationComponent == null) {
        // Fails fast here instead of with a NullPointerException in inject or getPresenter later.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
