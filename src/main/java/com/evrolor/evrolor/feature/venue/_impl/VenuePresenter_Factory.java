/*
 * Creates VenuePresenter instances. get() takes a VenueListController from the held provider and
 * passes it to a new presenter, with no caching between calls.
 */
package com.evrolor.evrolor.feature.venue._impl;

import com.evrolor.evrolor.domain.controller.VenueListController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenuePresenter_Factory implements Factory<VenuePresenter> {
  private final Provider<VenueListController> venueListControllerProvider;

  public VenuePresenter_Factory(Provider<VenueListController> venueListControllerProvider) {
    this.venueListControllerProvider = venueListControllerProvider;
  }

  @Override
  public VenuePresenter get() {
    return new VenuePresenter(venueListControllerProvider.get());
  }

  /**
   * Only stores the provider. No controller is requested until get() runs.
   */
  public static VenuePresenter_Factory create(
      Provider<VenueListController> venueListControllerProvider) {
    return new VenuePresenter_Factory(venueListControllerProvider);
  }
}
