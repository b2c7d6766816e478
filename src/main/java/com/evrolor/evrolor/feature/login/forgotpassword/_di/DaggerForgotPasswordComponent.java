/*
 * Assembles the forgot-password screen's object graph on top of an ApplicationComponent. The
 * Builder collects a module and the parent component, build checks them, and the component then
 * serves a presenter and injects ForgotPasswordActivity. Each getPresenter call makes a fresh
 * ForgotPasswordPresenter from the parent's UserRepository and routes it through the module's
 * providePresenter, so nothing is cached between calls. Injection copies the parent's
 * ObjectRegistry into the activity.
 */
package com.evrolor.evrolor.feature.login.forgotpassword._di;

import com.evrolor.evrolor.feature.login.forgotpassword.ForgotPasswordContract;
import com.evrolor.evrolor.feature.login.forgotpassword.impl.ForgotPasswordActivity;
import com.evrolor.evrolor.feature.login.forgotpassword.impl.ForgotPasswordPresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  private ApplicationComponent applicationComponent;

  private ForgotPasswordModule forgotPasswordModule;

  private DaggerForgotPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    // Fails fast with NullPointerException if the parent component returns a null repository,
    // rather than building a presenter around a null dependency.
    return new ForgotPasswordPresenter(Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.forgotPasswordModule = builder.forgotPasswordModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public ForgotPasswordContract.Presenter getPresenter() {
    return ForgotPasswordModule_ProvidePresenterFactory.proxyProvidePresenter(forgotPasswordModule, getForgotPasswordPresenter());
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
    injectForgotPasswordActivity(activity);
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    BaseActivity_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ForgotPasswordComponent build() {
      // A missing module is replaced by a default one, but the parent component has no default, so
      // build throws IllegalStateException when applicationComponent was never set.
      if (forgotPasswordModule == null) {
        this.forgotPasswordModule = new ForgotPasswordModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordComponent(this);
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModule) {
      // Both setters reject null at once, so the null checks in build only catch setters that were
      // never called.
      this.forgotPasswordModule = Preconditions.checkNotNull(forgotPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
