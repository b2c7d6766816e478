/*
 * Creates SplashPresenter instances. get() requests a UserRepository from the held provider and
 * passes it to a new presenter, with no caching between calls.
 */
package com.evrolor.evrolor.feature.splash._impl;

import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SplashPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(userRepositoryProvider.get());
  }

  /**
   * Wraps the provider without touching it. The repository is only requested later, inside get().
   */
  public static SplashPresenter_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SplashPresenter_Factory(userRepositoryProvider);
  }
}
