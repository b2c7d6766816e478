/*
 * Builds ProfilePresenter instances on demand. get() pulls a UserRepository from the held provider
 * and passes it to the presenter's constructor. Nothing is cached, so each call yields a new
 * presenter.
 */
package com.evrolor.evrolor.feature.profile.impl;

import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProfilePresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    return new ProfilePresenter(userRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider. No repository is requested until get() runs.
   */
  public static ProfilePresenter_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new ProfilePresenter_Factory(userRepositoryProvider);
  }
}
