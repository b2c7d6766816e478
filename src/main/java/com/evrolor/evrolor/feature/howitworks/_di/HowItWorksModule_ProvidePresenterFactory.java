/*
 * Offers two routes to the same presenter. An instance made by create() keeps the module and asks
 * it again in each get(). The static proxyProvidePresenter takes the module on each call, and
 * DaggerHowItWorksComponent.getPresenter uses that route. Both routes raise a NullPointerException
 * with the given message on null.
 */
package com.evrolor.evrolor.feature.howitworks._di;

import com.evrolor.evrolor.feature.howitworks.HowItWorksContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps HowItWorksModule.providePresenter, which takes no arguments, so that a null result is
 * rejected instead of being passed on to callers.
 */
public final class HowItWorksModule_ProvidePresenterFactory implements Factory<HowItWorksContract.Presenter> {
  private final HowItWorksModule module;

  public HowItWorksModule_ProvidePresenterFactory(HowItWorksModule module) {
    this.module = module;
  }

  @Override
  public HowItWorksContract.Presenter get() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HowItWorksModule_ProvidePresenterFactory create(HowItWorksModule module) {
    return new HowItWorksModule_ProvidePresenterFactory(module);
  }

  public static HowItWorksContract.Presenter proxyProvidePresenter(HowItWorksModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
