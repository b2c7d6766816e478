/*
 * Builds VenueDetailPresenter objects for Dagger from four providers: venue repository, wait-list
 * controller, venue-detail controller and user repository. The providers are stored at
 * construction and read only inside get. Each get call asks all four for a value and passes them
 * to the presenter constructor in that fixed order. Whether those dependencies are shared or fresh
 * depends on the providers supplied, not on this factory.
 */
package com.evrolor.evrolor.feature.venuedetail.impl;

import com.evrolor.evrolor.domain.controller.VenueDetailController;
import com.evrolor.evrolor.domain.controller.WaitListController;
import com.evrolor.evrolor.domain.repository.UserRepository;
import com.evrolor.evrolor.domain.repository.VenueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueDetailPresenter_Factory implements Factory<VenueDetailPresenter> {
  /**
   * The providers are held unchanged for the factory's life and none is checked for null, so a
   * null provider fails only when get runs.
   */
  private final Provider<VenueRepository> venueRepositoryProvider;

  private final Provider<WaitListController> waitListControllerProvider;

  private final Provider<VenueDetailController> venueDetailControllerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public VenueDetailPresenter_Factory(Provider<VenueRepository> venueRepositoryProvider,
      Provider<WaitListController> waitListControllerProvider,
      Provider<VenueDetailController> venueDetailControllerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.venueRepositoryProvider = venueRepositoryProvider;
    this.waitListControllerProvider = waitListControllerProvider;
    this.venueDetailControllerProvider = venueDetailControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VenueDetailPresenter get() {
    // The providers are read left to right as Java evaluates arguments. No presenter is cached, so
    // two get calls return two distinct presenter objects.
    return new VenueDetailPresenter(
        venueRepositoryProvider.get(),
        waitListControllerProvider.get(),
        venueDetailControllerProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static VenueDetailPresenter_Factory create(
      Provider<VenueRepository> venueRepositoryProvider,
      Provider<WaitListController> waitListControllerProvider,
      Provider<VenueDetailController> venueDetailControllerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new VenueDetailPresenter_Factory(venueRepositoryProvider, waitListControllerProvider, venueDetailControllerProvider, userRepositoryProvider);
  }
}
