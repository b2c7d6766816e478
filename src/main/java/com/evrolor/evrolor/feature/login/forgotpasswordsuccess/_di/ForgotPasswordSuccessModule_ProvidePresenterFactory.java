/*
 * Exposes ForgotPasswordSuccessModule.providePresenter as a Dagger Factory for the success
 * screen's contract Presenter. get pulls a ForgotPasswordSuccessPresenter from its provider and
 * hands it to the module. proxyProvidePresenter takes a presenter that is already built. On both
 * paths a null result from the module is turned into a NullPointerException.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess._di;

import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.ForgotPasswordSuccessContract;
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl.ForgotPasswordSuccessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordSuccessModule_ProvidePresenterFactory implements Factory<ForgotPasswordSuccessContract.Presenter> {
  /**
   * The module's providePresenter decides which contract Presenter is returned for the concrete
   * presenter it receives.
   */
  private final ForgotPasswordSuccessModule module;

  private final Provider<ForgotPasswordSuccessPresenter> forgotPasswordSuccessPresenterProvider;

  public ForgotPasswordSuccessModule_ProvidePresenterFactory(
      ForgotPasswordSuccessModule module,
      Provider<ForgotPasswordSuccessPresenter> forgotPasswordSuccessPresenterProvider) {
    this.module = module;
    this.forgotPasswordSuccessPresenterProvider = forgotPasswordSuccessPresenterProvider;
  }

  @Override
  public ForgotPasswordSuccessContract.Presenter get() {
    // A new provider lookup happens per get, so this factory holds no presenter between calls.
    return Preconditions.checkNotNull(
        module.providePresenter(forgotPasswordSuccessPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgotPasswordSuccessModule_ProvidePresenterFactory create(
      ForgotPasswordSuccessModule module,
      Provider<ForgotPasswordSuccessPresenter> forgotPasswordSuccessPresenterProvider) {
    return new ForgotPasswordSuccessModule_ProvidePresenterFactory(module, forgotPasswordSuccessPresenterProvider);
  }

  /** Proxies {@link ForgotPasswordSuccessModule#providePresenter}. */
  public static ForgotPasswordSuccessContract.Presenter proxyProvidePresenter(
      ForgotPasswordSuccessModule instance, ForgotPasswordSuccessPresenter forgotPasswordSuccessPresenter) {
    // Static, so a caller holding both the module and the presenter can get the result without
    // creating a factory object.
    return Preconditions.checkNotNull(
        instance.providePresenter(forgotPasswordSuccessPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
