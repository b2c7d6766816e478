/*
 * Adapts an ExistingUserSignInPresenter to the ExistingUserSignInContract.Presenter interface via
 * ExistingUserSignInModule.providePresenter. get() draws a presenter from the stored provider on
 * each call. The static proxyProvidePresenter takes a ready presenter;
 * DaggerExistingUserSignInComponent.getPresenter uses it that way.
 */
package com.evrolor.evrolor.feature.login.existingusersignin._di;

import com.evrolor.evrolor.feature.login.existingusersignin.ExistingUserSignInContract;
import com.evrolor.evrolor.feature.login.existingusersignin.impl.ExistingUserSignInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExistingUserSignInModule_ProvidePresenterFactory
    implements Factory<ExistingUserSignInContract.Presenter> {
  private final ExistingUserSignInModule module;

  private final Provider<ExistingUserSignInPresenter> existingUserSignInPresenterProvider;

  public ExistingUserSignInModule_ProvidePresenterFactory(ExistingUserSignInModule module,
      Provider<ExistingUserSignInPresenter> existingUserSignInPresenterProvider) {
    this.module = module;
    this.existingUserSignInPresenterProvider = existingUserSignInPresenterProvider;
  }

  @Override
  public ExistingUserSignInContract.Presenter get() {
    // The provider is queried before the module method runs. A null from providePresenter throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(existingUserSignInPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExistingUserSignInModule_ProvidePresenterFactory create(
      ExistingUserSignInModule module,
      Provider<ExistingUserSignInPresenter> existingUserSignInPresenterProvider) {
    return new ExistingUserSignInModule_ProvidePresenterFactory(module,
        existingUserSignInPresenterProvider);
  }

  /**
   * Applies the same non-null rule as get(), without needing a factory instance or a provider.
   */
  public static ExistingUserSignInContract.Presenter proxyProvidePresenter(
      ExistingUserSignInModule instance, ExistingUserSignInPresenter existingUserSignInPresenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(existingUserSignInPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
