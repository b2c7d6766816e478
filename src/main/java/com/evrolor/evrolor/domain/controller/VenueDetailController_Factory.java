/*
 * Dagger factory that returns a fresh VenueDetailController on every get call, built on the
 * VenueDataSource taken from the stored provider. It holds no other state, so one factory instance
 * can serve any number of requests.
 */
package com.evrolor.evrolor.domain.controller;

import com.evrolor.evrolor.data.datasource.VenueDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueDetailController_Factory implements Factory<VenueDetailController> {
  private final Provider<VenueDataSource> venueDataSourceProvider;

  public VenueDetailController_Factory(Provider<VenueDataSource> venueDataSourceProvider) {
    this.venueDataSourceProvider = venueDataSourceProvider;
  }

  @Override
  public VenueDetailController get() {
    return new VenueDetailController(venueDataSourceProvider.get());
  }

  public static VenueDetailController_Factory create(
      Provider<VenueDataSource> venueDataSourceProvider) {
    return new VenueDetailController_Factory(venueDataSourceProvider);
  }
}
