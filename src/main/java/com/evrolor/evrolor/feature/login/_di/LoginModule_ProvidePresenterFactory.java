/*
 * Supplies the login screen's presenter as the LoginContract.Presenter interface by passing a
 * LoginPresenter through LoginModule.providePresenter. get() uses the stored module and provider.
 * proxyProvidePresenter does the same for a caller that already holds a module and a presenter.
 */
package com.evrolor.evrolor.feature.login._di;

import com.evrolor.evrolor.feature.login.LoginContract;
import com.evrolor.evrolor.feature.login.impl.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginContract.Presenter> {
  private final LoginModule module;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginModule_ProvidePresenterFactory(LoginModule module,
      Provider<LoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    // If providePresenter returns null, the call fails here with a NullPointerException carrying
    // the message below, so a null presenter never reaches the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvidePresenterFactory create(
      LoginModule module, Provider<LoginPresenter> presenterProvider) {
    return new LoginModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Static route with the same non-null rule as get(), but it takes the presenter directly instead
   * of from a provider.
   */
  public static LoginContract.Presenter proxyProvidePresenter(
      LoginModule instance, LoginPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
