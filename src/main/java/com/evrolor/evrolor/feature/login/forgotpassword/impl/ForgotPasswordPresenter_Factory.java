/*
 * Creates ForgotPasswordPresenter instances for Dagger by passing the UserRepository from its
 * provider to the presenter constructor, producing a new presenter on each get.
 * DaggerForgotPasswordComponent calls the same constructor directly rather than going through this
 * factory.
 */
package com.evrolor.evrolor.feature.login.forgotpassword.impl;

import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ForgotPasswordPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return new ForgotPasswordPresenter(userRepositoryProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ForgotPasswordPresenter_Factory(userRepositoryProvider);
  }
}
