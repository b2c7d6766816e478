/*
 * Dagger factory that turns ActiveWaitModule's providePresenter method into a Factory for the
 * presenter contract. get first takes a concrete ActiveWaitPresenter from its provider and passes
 * it to the module method. It then rejects a null result with a NullPointerException carrying the
 * given message. The static proxy applies the same check for callers that already hold a module
 * and a presenter, and DaggerActiveWaitComponent uses it this way.
 */
package com.evrolor.evrolor.feature.activewait._di;

import com.evrolor.evrolor.feature.activewait.ActiveWaitContract;
import com.evrolor.evrolor.feature.activewait.impl.ActiveWaitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveWaitModule_ProvidePresenterFactory implements Factory<ActiveWaitContract.Presenter> {
  private final ActiveWaitModule module;

  private final Provider<ActiveWaitPresenter> activeWaitPresenterProvider;

  public ActiveWaitModule_ProvidePresenterFactory(ActiveWaitModule module,
      Provider<ActiveWaitPresenter> activeWaitPresenterProvider) {
    this.module = module;
    this.activeWaitPresenterProvider = activeWaitPresenterProvider;
  }

  @Override
  public ActiveWaitContract.Presenter get() {
    return Preconditions.checkNotNull(module.providePresenter(activeWaitPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActiveWaitModule_ProvidePresenterFactory create(ActiveWaitModule module,
      Provider<ActiveWaitPresenter> activeWaitPresenterProvider) {
    return new ActiveWaitModule_ProvidePresenterFactory(module, activeWaitPresenterProvider);
  }

  /**
   * Proxies {@link ActiveWaitModule#providePresenter(ActiveWaitPresenter)}.
   */
  public static ActiveWaitContract.Presenter proxyProvidePresenter(ActiveWaitModule instance,
      ActiveWaitPresenter activeWaitPresenter) {
    // Because the check happens here, a null returned by the module fails at once, rather than
    // later wherever the presenter is used.
    return Preconditions.checkNotNull(instance.providePresenter(activeWaitPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
