/*
 * Dagger factory that builds a new PlaceDetailsServiceImpl on each get call and hands it the
 * PlaceDetailsApi obtained from the stored provider. Whether that API object is shared depends on
 * the provider's scoping, not on this class.
 */
package com.evrolor.evrolor.data.service.impl;

import com.evrolor.evrolor.data.api.PlaceDetailsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailsServiceImpl_Factory implements Factory<PlaceDetailsServiceImpl> {
  private final Provider<PlaceDetailsApi> placeDetailsApiProvider;

  public PlaceDetailsServiceImpl_Factory(Provider<PlaceDetailsApi> placeDetailsApiProvider) {
    this.placeDetailsApiProvider = placeDetailsApiProvider;
  }

  @Override
  public PlaceDetailsServiceImpl get() {
    return new PlaceDetailsServiceImpl(placeDetailsApiProvider.get());
  }

  public static PlaceDetailsServiceImpl_Factory create(
      Provider<PlaceDetailsApi> placeDetailsApiProvider) {
    return new PlaceDetailsServiceImpl_Factory(placeDetailsApiProvider);
  }
}
