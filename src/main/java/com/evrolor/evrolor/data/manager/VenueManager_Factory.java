/*
 * Dagger factory that returns a new VenueManager on every get call. Each one is built around
 * whatever PlaceDetailsService the stored provider yields at that time, and create only wraps the
 * constructor.
 */
package com.evrolor.evrolor.data.manager;

import com.evrolor.evrolor.data.service.PlaceDetailsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueManager_Factory implements Factory<VenueManager> {
  private final Provider<PlaceDetailsService> placeDetailsServiceProvider;

  public VenueManager_Factory(Provider<PlaceDetailsService> placeDetailsServiceProvider) {
    this.placeDetailsServiceProvider = placeDetailsServiceProvider;
  }

  @Override
  public VenueManager get() {
    return new VenueManager(placeDetailsServiceProvider.get());
  }

  public static VenueManager_Factory create(
      Provider<PlaceDetailsService> placeDetailsServiceProvider) {
    return new VenueManager_Factory(placeDetailsServiceProvider);
  }
}
