/*
 * Adapts MoreMenuModule.providePresenter to Dagger's Factory interface in two forms. The instance
 * form gets the concrete presenter from a provider on each get. The static proxy takes a presenter
 * directly, which is the form DaggerMoreMenuComponent calls. Both reject a null return from the
 * module method.
 */
package com.evrolor.evrolor.feature.moremenu._di;

import com.evrolor.evrolor.feature.moremenu.MoreMenuContract;
import com.evrolor.evrolor.feature.moremenu.impl.MoreMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreMenuModule_ProvidePresenterFactory implements Factory<MoreMenuContract.Presenter> {
  private final MoreMenuModule module;

  private final Provider<MoreMenuPresenter> moreMenuPresenterProvider;

  public MoreMenuModule_ProvidePresenterFactory(MoreMenuModule module, Provider<MoreMenuPresenter> moreMenuPresenterProvider) {
    this.module = module;
    this.moreMenuPresenterProvider = moreMenuPresenterProvider;
  }

  @Override
  public MoreMenuContract.Presenter get() {
    // The presenter provider is queried before the module method runs, once per get call.
    return Preconditions.checkNotNull(
        module.providePresenter(moreMenuPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MoreMenuModule_ProvidePresenterFactory create(MoreMenuModule module, Provider<MoreMenuPresenter> moreMenuPresenterProvider) {
    return new MoreMenuModule_ProvidePresenterFactory(module, moreMenuPresenterProvider);
  }

  /** Proxies {@link MoreMenuModule#providePresenter(MoreMenuPresenter)}. */
  public static MoreMenuContract.Presenter proxyProvidePresenter(MoreMenuModule instance, MoreMenuPresenter moreMenuPresenter) {
    // Runs the same null check as get, for callers that already hold a concrete presenter and need
    // no provider.
    return Preconditions.checkNotNull(instance.providePresenter(moreMenuPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
