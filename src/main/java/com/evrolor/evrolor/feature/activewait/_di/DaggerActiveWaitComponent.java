/*
 * Dagger component that builds the active-wait presenter and injects the active-wait fragment. It
 * draws repositories, the venue data source and the object registry from a parent
 * ApplicationComponent. A Builder must be given that ApplicationComponent before build, while a
 * default module is created if none is supplied. Nothing is cached: each getPresenter call builds
 * a new ActiveWaitPresenter along with new UserController and WaitListController objects. Every
 * dependency read from the parent is null-checked at the point of use.
 */
package com.evrolor.evrolor.feature.activewait._di;

import com.evrolor.evrolor.domain.controller.UserController;
import com.evrolor.evrolor.domain.controller.WaitListController;
import com.evrolor.evrolor.feature.activewait.ActiveWaitContract;
import com.evrolor.evrolor.feature.activewait.impl.ActiveWaitPresenter;
import com.evrolor.evrolor.feature.activewait.impl.ActiveWaitViewFragment;
import com.evrolor.evrolor.framework.BaseFragment_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerActiveWaitComponent implements ActiveWaitComponent {
  private ActiveWaitModule activeWaitModule;

  private ApplicationComponent applicationComponent;

  private DaggerActiveWaitComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private UserController getUserController() {
    return new UserController(Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private WaitListController getWaitListController() {
    return new WaitListController(Preconditions.checkNotNull(applicationComponent.getVenueDataSource(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The UserRepository is fetched twice from the parent, once inside getUserController and once
   * here, and the VenueDataSource is fetched twice in the same way through getWaitListController.
   * Whether these are the same objects depends on the parent's scoping.
   */
  private ActiveWaitPresenter getActiveWaitPresenter() {
    return new ActiveWaitPresenter(
        getUserController(), 
        Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(applicationComponent.getVenueDataSource(), "Cannot return null from a non-@Nullable component method"), 
        getWaitListController());
  }

  private void initialize(final Builder builder) {
    this.activeWaitModule = builder.activeWaitModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public ActiveWaitContract.Presenter getPresenter() {
    return ActiveWaitModule_ProvidePresenterFactory.proxyProvidePresenter(activeWaitModule, getActiveWaitPresenter());
  }

  @Override
  public void inject(ActiveWaitViewFragment fragment) {
    injectActiveWaitViewFragment(fragment);
  }

  private ActiveWaitViewFragment injectActiveWaitViewFragment(ActiveWaitViewFragment instance) {
    // Only the base fragment's object registry is set here, and a null registry from the parent
    // throws a NullPointerException.
    BaseFragment_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActiveWaitModule activeWaitModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActiveWaitComponent build() {
      // A missing module is replaced with a default instance. A missing ApplicationComponent, by
      // contrast, fails the build with IllegalStateException, since the presenter and fragment
      // dependencies all come from it.
      if (activeWaitModule == null) {
        this.activeWaitModule = new ActiveWaitModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActiveWaitComponent(this);
    }

    public Builder activeWaitModule(ActiveWaitModule activeWaitModule) {
      this.activeWaitModule = Preconditions.checkNotNull(activeWaitModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
