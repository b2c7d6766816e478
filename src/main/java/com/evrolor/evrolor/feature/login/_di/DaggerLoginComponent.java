/*
 * Wires the login screen. A Builder collects a required application component and a LoginModule,
 * making the module itself if none is set, and build() copies both into fields. inject gives
 * LoginActivity the object registry. getPresenter first builds a LoginPresenter around the user
 * repository and then passes it through the module's provider, whose return value is what the
 * screen gets. Both the registry and the repository are read from the application component when
 * they are needed, not when build() runs.
 */
package com.evrolor.evrolor.feature.login._di;

import com.evrolor.evrolor.feature.login.LoginContract;
import com.evrolor.evrolor.feature.login.impl.LoginActivity;
import com.evrolor.evrolor.feature.login.impl.LoginPresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * Per-screen component for the login feature that draws the user repository and object registry
 * from the application component and builds a new presenter on each request.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private ApplicationComponent applicationComponent;

  private LoginModule loginModule;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginPresenter getLoginPresenter() {
    // A null from getUserRepository throws NullPointerException here, before LoginPresenter's
    // constructor runs.
    return new LoginPresenter(Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.loginModule = builder.loginModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public LoginContract.Presenter getPresenter() {
    // The freshly built LoginPresenter is handed to the module, and whatever the provider returns
    // becomes the screen's presenter.
    return LoginModule_ProvidePresenterFactory.proxyProvidePresenter(loginModule, getLoginPresenter());
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The registry is fetched anew at each injection, and a null stops the injection with
    // NullPointerException.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public LoginComponent build() {
      // The module is defaulted first and the application component is checked second. Setting
      // only the application component is therefore enough for build() to succeed.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is refused at the setter, so the default above only covers a setter that was never
      // called.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
