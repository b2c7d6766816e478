/*
 * Dagger factory that builds a new VenueDataSourceImpl on each get call. It passes in the
 * DatabaseReference taken from the stored provider at that moment, and create only wraps the
 * constructor.
 */
package com.evrolor.evrolor.data.datasource.impl;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueDataSourceImpl_Factory implements Factory<VenueDataSourceImpl> {
  private final Provider<DatabaseReference> dbRefProvider;

  public VenueDataSourceImpl_Factory(Provider<DatabaseReference> dbRefProvider) {
    this.dbRefProvider = dbRefProvider;
  }

  @Override
  public VenueDataSourceImpl get() {
    return new VenueDataSourceImpl(dbRefProvider.get());
  }

  public static VenueDataSourceImpl_Factory create(Provider<DatabaseReference> dbRefProvider) {
    return new VenueDataSourceImpl_Factory(dbRefProvider);
  }
}
