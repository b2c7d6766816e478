/*
 * Adapts ForgotPasswordModule.providePresenter to Dagger's Factory interface, turning a concrete
 * ForgotPasswordPresenter into the contract Presenter type. The instance form pulls the presenter
 * from its provider on each get. The static proxy lets callers such as
 * DaggerForgotPasswordComponent pass a presenter directly. Both reject a null result.
 */
package com.evrolor.evrolor.feature.login.forgotpassword._di;

import com.evrolor.evrolor.feature.login.forgotpassword.ForgotPasswordContract;
import com.evrolor.evrolor.feature.login.forgotpassword.impl.ForgotPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_ProvidePresenterFactory implements Factory<ForgotPasswordContract.Presenter> {
  private final ForgotPasswordModule module;

  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  public ForgotPasswordModule_ProvidePresenterFactory(
      ForgotPasswordModule module,
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    this.module = module;
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
  }

  @Override
  public ForgotPasswordContract.Presenter get() {
    // The provider is asked anew on every get, so repeated calls may yield different presenters
    // depending on how that provider behaves.
    return Preconditions.checkNotNull(
        module.providePresenter(forgotPasswordPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgotPasswordModule_ProvidePresenterFactory create(
      ForgotPasswordModule module,
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    return new ForgotPasswordModule_ProvidePresenterFactory(module, forgotPasswordPresenterProvider);
  }

  /** Proxies {@link ForgotPasswordModule#providePresenter}. */
  public static ForgotPasswordContract.Presenter proxyProvidePresenter(
      ForgotPasswordModule instance, ForgotPasswordPresenter forgotPasswordPresenter) {
    // A null return from providePresenter raises NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.providePresenter(forgotPasswordPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
