/*
 * Creates MoreMenuPresenter instances for Dagger. It reads the UserRepository from the given
 * provider on every get, so each presenter receives whatever that provider returns at that moment.
 */
package com.evrolor.evrolor.feature.moremenu.impl;

import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreMenuPresenter_Factory implements Factory<MoreMenuPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MoreMenuPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MoreMenuPresenter get() {
    // Nothing is cached, so each call constructs a new presenter.
    return new MoreMenuPresenter(userRepositoryProvider.get());
  }

  public static MoreMenuPresenter_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new MoreMenuPresenter_Factory(userRepositoryProvider);
  }
}
