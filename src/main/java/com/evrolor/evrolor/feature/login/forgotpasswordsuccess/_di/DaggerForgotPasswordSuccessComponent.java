/*
 * Supplies the forgot-password success screen's dependencies through a Builder. The Builder needs
 * an application component and fills in a default module. inject gives the activity the object
 * registry, read from the application component each time. getPresenter makes a new
 * ForgotPasswordSuccessPresenter on every call and hands it to the module's provider. The
 * provider's return value becomes the screen's presenter. Apart from the defaulted module, nothing
 * is built in advance.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess._di;

import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.ForgotPasswordSuccessContract;
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl.ForgotPasswordSuccessActivity;
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl.ForgotPasswordSuccessPresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * Per-screen component for the forgot-password success screen; its presenter has no dependencies
 * and only the object registry comes from the application component.
 */
public final class DaggerForgotPasswordSuccessComponent implements ForgotPasswordSuccessComponent {
  private ForgotPasswordSuccessModule forgotPasswordSuccessModule;

  private ApplicationComponent applicationComponent;

  private DaggerForgotPasswordSuccessComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.forgotPasswordSuccessModule = builder.forgotPasswordSuccessModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(ForgotPasswordSuccessActivity activity) {
    injectForgotPasswordSuccessActivity(activity);
  }

  @Override
  public ForgotPasswordSuccessContract.Presenter getPresenter() {
    // Two calls create two presenter instances, unless the module's provider returns something
    // other than the one passed in.
    return ForgotPasswordSuccessModule_ProvidePresenterFactory.proxyProvidePresenter(forgotPasswordSuccessModule, new ForgotPasswordSuccessPresenter());
  }

  private ForgotPasswordSuccessActivity injectForgotPasswordSuccessActivity(ForgotPasswordSuccessActivity instance) {
    // checkNotNull throws NullPointerException with this message if the registry is null, so the
    // activity's registry field is never set to null here.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ForgotPasswordSuccessModule forgotPasswordSuccessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ForgotPasswordSuccessComponent build() {
      // The module is created here because it needs no arguments and nothing else has to be
      // supplied for it.
      if (forgotPasswordSuccessModule == null) {
        this.forgotPasswordSuccessModule = new ForgotPasswordSuccessModule();
      }
      // Without the application component, inject would have nothing to read the registry from.
      // build() therefore stops here with an IllegalStateException naming the missing type.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordSuccessComponent(this);
    }

    public Builder forgotPasswordSuccessModule(ForgotPasswordSuccessModule forgotPasswordSuccessModule) {
      // Null is refused at once, so the default in build() only applies when this setter was never
      // called.
      this.forgotPasswordSuccessModule = Preconditions.checkNotNull(forgotPasswordSuccessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component fails here with NullPointerException rather than at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
