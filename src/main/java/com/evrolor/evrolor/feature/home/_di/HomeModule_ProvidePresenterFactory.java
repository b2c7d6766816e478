/*
 * Turns a HomePresenter into the HomeContract.Presenter that is handed out, by calling the
 * module's providePresenter and rejecting a null result. get takes the presenter from a provider,
 * while the static proxy takes one already built.
 */
package com.evrolor.evrolor.feature.home._di;

import com.evrolor.evrolor.feature.home.HomeContract;
import com.evrolor.evrolor.feature.home._impl.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidePresenterFactory implements Factory<HomeContract.Presenter> {
  private final HomeModule module;

  private final Provider<HomePresenter> homePresenterProvider;

  public HomeModule_ProvidePresenterFactory(HomeModule module,
      Provider<HomePresenter> homePresenterProvider) {
    this.module = module;
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public HomeContract.Presenter get() {
    // The provider is asked for a HomePresenter on every call, and that presenter is then passed
    // through the same module instance.
    return Preconditions.checkNotNull(module.providePresenter(homePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvidePresenterFactory create(HomeModule module,
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeModule_ProvidePresenterFactory(module, homePresenterProvider);
  }

  /**
   * DaggerHomeComponent.getPresenter takes this path, passing a presenter it has just built
   * instead of a Provider.
   */
  public static HomeContract.Presenter proxyProvidePresenter(HomeModule instance,
      HomePresenter homePresenter) {
    return Preconditions.checkNotNull(instance.providePresenter(homePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
