/*
 * Dagger factory that builds a new WaitListController on each get call from the VenueDataSource
 * the stored provider returns then. It keeps no other state, and create only forwards to the
 * constructor.
 */
package com.evrolor.evrolor.domain.controller;

import com.evrolor.evrolor.data.datasource.VenueDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitListController_Factory implements Factory<WaitListController> {
  private final Provider<VenueDataSource> venueDataSourceProvider;

  public WaitListController_Factory(Provider<VenueDataSource> venueDataSourceProvider) {
    this.venueDataSourceProvider = venueDataSourceProvider;
  }

  @Override
  public WaitListController get() {
    return new WaitListController(venueDataSourceProvider.get());
  }

  public static WaitListController_Factory create(
      Provider<VenueDataSource> venueDataSourceProvider) {
    return new WaitListController_Factory(venueDataSourceProvider);
  }
}
