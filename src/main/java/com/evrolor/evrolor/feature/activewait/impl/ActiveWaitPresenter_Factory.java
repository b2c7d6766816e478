/*
 * Builds an ActiveWaitPresenter on demand from four stored providers. The constructor or the
 * static create method only keeps the providers. Each get call then asks every provider for its
 * value and passes the four values to the presenter's constructor in a fixed order.
 */
package com.evrolor.evrolor.feature.activewait.impl;

import com.evrolor.evrolor.data.datasource.VenueDataSource;
import com.evrolor.evrolor.domain.controller.UserController;
import com.evrolor.evrolor.domain.controller.WaitListController;
import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveWaitPresenter_Factory implements Factory<ActiveWaitPresenter> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VenueDataSource> venueDataSourceProvider;

  private final Provider<WaitListController> waitListControllerProvider;

  /**
   * The providers are stored as given and are not called until get runs, so a failing provider
   * only fails when a presenter is requested.
   */
  public ActiveWaitPresenter_Factory(
      Provider<UserController> userControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VenueDataSource> venueDataSourceProvider,
      Provider<WaitListController> waitListControllerProvider) {
    this.userControllerProvider = userControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.venueDataSourceProvider = venueDataSourceProvider;
    this.waitListControllerProvider = waitListControllerProvider;
  }

  @Override
  public ActiveWaitPresenter get() {
    // Each call builds a new presenter, and each dependency comes from whatever its provider
    // returns at that moment. The argument order must match the presenter constructor: user
    // controller, user repository, venue data source, then wait-list controller.
    return new ActiveWaitPresenter(
        userControllerProvider.get(),
        userRepositoryProvider.get(),
        venueDataSourceProvider.get(),
        waitListControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static ActiveWaitPresenter_Factory create(
      Provider<UserController> userControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VenueDataSource> venueDataSourceProvider,
      Provider<WaitListController> waitListControllerProvider) {
    return new ActiveWaitPresenter_Factory(
        userControllerProvider,
        userRepositoryProvider,
        venueDataSourceProvider,
        waitListControllerProvider);
  }
}
