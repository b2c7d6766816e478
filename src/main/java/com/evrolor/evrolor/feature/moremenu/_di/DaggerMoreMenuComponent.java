/*
 * Assembles the more-menu dependency graph. A Builder collects an optional MoreMenuModule and a
 * required ApplicationComponent, and build copies them into the component. The component then
 * creates presenters and injects fragments, pulling the user repository and object registry from
 * the application component each time. Every getPresenter call builds a new concrete presenter and
 * passes it through the module's providePresenter to get the contract type.
 */
package com.evrolor.evrolor.feature.moremenu._di;

import com.evrolor.evrolor.feature.moremenu.MoreMenuContract;
import com.evrolor.evrolor.feature.moremenu.impl.MoreMenuPresenter;
import com.evrolor.evrolor.feature.moremenu.impl.MoreMenuViewFragment;
import com.evrolor.evrolor.framework.BaseFragment_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerMoreMenuComponent implements MoreMenuComponent {
  private MoreMenuModule moreMenuModule;

  private ApplicationComponent applicationComponent;

  private DaggerMoreMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MoreMenuPresenter getMoreMenuPresenter() {
    // Checking the repository for null here makes a broken application binding fail when the
    // presenter is created, instead of later inside the presenter.
    return new MoreMenuPresenter(Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.moreMenuModule = builder.moreMenuModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public MoreMenuContract.Presenter getPresenter() {
    // The concrete presenter is built first and handed to the module, whose providePresenter
    // decides what is exposed as the contract presenter; a null result throws.
    return MoreMenuModule_ProvidePresenterFactory.proxyProvidePresenter(moreMenuModule, getMoreMenuPresenter());
  }

  @Override
  public void inject(MoreMenuViewFragment fragment) {
    injectMoreMenuViewFragment(fragment);
  }

  private MoreMenuViewFragment injectMoreMenuViewFragment(MoreMenuViewFragment instance) {
    // Only the object registry is set on the fragment; no presenter is injected in this step.
    BaseFragment_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MoreMenuModule moreMenuModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public MoreMenuComponent build() {
      // A missing module falls back to a new instance, but the application component has no
      // default and must be supplied, or build throws IllegalStateException.
      if (moreMenuModule == null) {
        this.moreMenuModule = new MoreMenuModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreMenuComponent(this);
    }

    public Builder moreMenuModule(MoreMenuModule moreMenuModule) {
      this.moreMenuModule = Preconditions.checkNotNull(moreMenuModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
