/*
 * Dagger factory that produces a new VenueListController for each get call from the
 * VenueDataSource its provider returns at that time. Apart from the provider it keeps no state,
 * and create only forwards to the constructor.
 */
package com.evrolor.evrolor.domain.controller;

import com.evrolor.evrolor.data.datasource.VenueDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueListController_Factory implements Factory<VenueListController> {
  private final Provider<VenueDataSource> venueDataSourceProvider;

  public VenueListController_Factory(Provider<VenueDataSource> venueDataSourceProvider) {
    this.venueDataSourceProvider = venueDataSourceProvider;
  }

  @Override
  public VenueListController get() {
    return new VenueListController(venueDataSourceProvider.get());
  }

  public static VenueListController_Factory create(
      Provider<VenueDataSource> venueDataSourceProvider) {
    return new VenueListController_Factory(venueDataSourceProvider);
  }
}
