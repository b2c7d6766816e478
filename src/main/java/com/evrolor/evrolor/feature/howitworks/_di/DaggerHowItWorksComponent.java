/*
 * Builds the how-it-works screen's dependencies from a module and an application component. A
 * caller gets a Builder from builder() and must set the application component. Setting the module
 * is optional, because build() makes one if it is missing. build() then copies both into the
 * component's fields. inject gives the activity the object registry as the application component
 * returns it at that moment. getPresenter asks the module again on every call and keeps nothing.
 */
package com.evrolor.evrolor.feature.howitworks._di;

import com.evrolor.evrolor.feature.howitworks.HowItWorksContract;
import com.evrolor.evrolor.feature.howitworks.impl.HowItWorksActivity;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * Per-screen component for the how-it-works screen; the module builds the presenter and only the
 * object registry comes from the application component.
 */
public final class DaggerHowItWorksComponent implements HowItWorksComponent {
  private HowItWorksModule howItWorksModule;

  private ApplicationComponent applicationComponent;

  private DaggerHowItWorksComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.howItWorksModule = builder.howItWorksModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(HowItWorksActivity activity) {
    injectHowItWorksActivity(activity);
  }

  @Override
  public HowItWorksContract.Presenter getPresenter() {
    // Each call goes back to the module, so whether two calls return the same presenter depends on
    // HowItWorksModule.providePresenter.
    return HowItWorksModule_ProvidePresenterFactory.proxyProvidePresenter(howItWorksModule);
  }

  private HowItWorksActivity injectHowItWorksActivity(HowItWorksActivity instance) {
    // The registry is read through the application component at each injection. A null from it
    // throws NullPointerException with this message before the activity's field is set.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private HowItWorksModule howItWorksModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public HowItWorksComponent build() {
      // A missing module can be made here because it takes no arguments. A missing application
      // component cannot be made, so build() stops with an IllegalStateException naming that type
      // instead of failing later in inject.
      if (howItWorksModule == null) {
        this.howItWorksModule = new HowItWorksModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHowItWorksComponent(this);
    }

    public Builder howItWorksModule(HowItWorksModule howItWorksModule) {
      // Passing null throws at once, so the default in build() only applies when this setter was
      // never called.
      this.howItWorksModule = Preconditions.checkNotNull(howItWorksModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
