/*
 * Builds LoginPresenter instances on demand for Dagger, passing each one the UserRepository taken
 * from the given provider.
 */
package com.evrolor.evrolor.feature.login.impl;

import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Nothing is cached here, so every get constructs a fresh presenter and queries the repository
    // provider again.
    return new LoginPresenter(userRepositoryProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new LoginPresenter_Factory(userRepositoryProvider);
  }
}
