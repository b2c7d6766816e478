/*
 * Builds a new ContactDetailsPresenter from the provider's UserRepository each time get() is
 * called. create() wraps the constructor.
 */
package com.evrolor.evrolor.feature.login.contactdetails.impl;

import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailsPresenter_Factory implements Factory<ContactDetailsPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ContactDetailsPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ContactDetailsPresenter get() {
    return new ContactDetailsPresenter(userRepositoryProvider.get());
  }

  public static ContactDetailsPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ContactDetailsPresenter_Factory(userRepositoryProvider);
  }
}
