/*
 * Dagger factory that creates a new UserController for each get call, wrapping the UserRepository
 * its provider supplies at that moment. create is a plain static wrapper around the constructor.
 */
package com.evrolor.evrolor.domain.controller;

import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserController_Factory implements Factory<UserController> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserController_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserController get() {
    return new UserController(userRepositoryProvider.get());
  }

  public static UserController_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserController_Factory(userRepositoryProvider);
  }
}
