/*
 * Builds ExistingUserSignInPresenter instances for Dagger by pulling a UserRepository from the
 * stored provider and passing it to the presenter constructor. Each get call creates a new
 * presenter and asks the provider again, so whether presenters share a repository depends on that
 * provider.
 */
package com.evrolor.evrolor.feature.login.existingusersignin.impl;

import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExistingUserSignInPresenter_Factory implements Factory<ExistingUserSignInPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ExistingUserSignInPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ExistingUserSignInPresenter get() {
    return new ExistingUserSignInPresenter(userRepositoryProvider.get());
  }

  public static ExistingUserSignInPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ExistingUserSignInPresenter_Factory(userRepositoryProvider);
  }
}
