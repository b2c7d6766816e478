/*
 * Exposes SplashModule.providePresenter as a Dagger Factory for the SplashContract.Presenter
 * interface. get() first obtains a concrete SplashPresenter from its provider, passes it through
 * the module to get the interface-typed presenter, and refuses to return null.
 */
package com.evrolor.evrolor.feature.splash._di;

import com.evrolor.evrolor.feature.splash.SplashContract;
import com.evrolor.evrolor.feature.splash._impl.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashContract.Presenter> {
  private final SplashModule module;

  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashModule_ProvidePresenterFactory(
      SplashModule module, Provider<SplashPresenter> splashPresenterProvider) {
    this.module = module;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // The concrete presenter is built before the module method runs. A null from providePresenter
    // raises a NullPointerException carrying this message rather than handing null to callers.
    return Preconditions.checkNotNull(
        module.providePresenter(splashPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashModule_ProvidePresenterFactory create(
      SplashModule module, Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashModule_ProvidePresenterFactory(module, splashPresenterProvider);
  }

  /**
   * Performs the same null-checked module call for callers that already hold a module and a built
   * presenter, without going through Provider objects.
   */
  public static SplashContract.Presenter proxyProvidePresenter(
      SplashModule instance, SplashPresenter splashPresenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(splashPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
