/*
 * Exposes VenueModule.providePresenter as a Dagger Factory for VenueContract.Presenter. get()
 * builds a VenuePresenter through its provider, lets the module turn it into the contract type,
 * and rejects a null result.
 */
package com.evrolor.evrolor.feature.venue._di;

import com.evrolor.evrolor.feature.venue.VenueContract;
import com.evrolor.evrolor.feature.venue._impl.VenuePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueModule_ProvidePresenterFactory implements Factory<VenueContract.Presenter> {
  private final VenueModule module;

  private final Provider<VenuePresenter> venuePresenterProvider;

  public VenueModule_ProvidePresenterFactory(
      VenueModule module, Provider<VenuePresenter> venuePresenterProvider) {
    this.module = module;
    this.venuePresenterProvider = venuePresenterProvider;
  }

  @Override
  public VenueContract.Presenter get() {
    // Order matters: the provider runs first, then the module method. A null from the module
    // becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(venuePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VenueModule_ProvidePresenterFactory create(
      VenueModule module, Provider<VenuePresenter> venuePresenterProvider) {
    return new VenueModule_ProvidePresenterFactory(module, venuePresenterProvider);
  }

  /**
   * This is the entry point DaggerVenueComponent uses. It passes an already-built VenuePresenter
   * directly, with no provider involved, and applies the same null check.
   */
  public static VenueContract.Presenter proxyProvidePresenter(
      VenueModule instance, VenuePresenter venuePresenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(venuePresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
