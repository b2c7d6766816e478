/*
 * Builds a new JoinWaitlistPresenter on each get() call, using a VenueDataSource and a
 * UserRepository drawn from the two providers held since construction. create() is a static
 * shortcut for the constructor.
 */
package com.evrolor.evrolor.feature.joinwaitlist.impl;

import com.evrolor.evrolor.data.datasource.VenueDataSource;
import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinWaitlistPresenter_Factory implements Factory<JoinWaitlistPresenter> {
  private final Provider<VenueDataSource> venueDataSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public JoinWaitlistPresenter_Factory(Provider<VenueDataSource> venueDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.venueDataSourceProvider = venueDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public JoinWaitlistPresenter get() {
    // The venue data source is passed first and the user repository second, as the presenter's
    // constructor expects. Neither value is null-checked here.
    return new JoinWaitlistPresenter(venueDataSourceProvider.get(), userRepositoryProvider.get());
  }

  public static JoinWaitlistPresenter_Factory create(
      Provider<VenueDataSource> venueDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new JoinWaitlistPresenter_Factory(venueDataSourceProvider, userRepositoryProvider);
  }
}
