/*
 * Exposes VenueDetailModule.providePresenter as a Dagger Factory for
 * VenueDetailContract.Presenter. get() obtains a concrete VenueDetailPresenter from its provider,
 * lets the module return the contract-typed presenter, and turns a null result into an exception.
 */
package com.evrolor.evrolor.feature.venuedetail._di;

import com.evrolor.evrolor.feature.venuedetail.VenueDetailContract;
import com.evrolor.evrolor.feature.venuedetail.impl.VenueDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueDetailModule_ProvidePresenterFactory
    implements Factory<VenueDetailContract.Presenter> {
  private final VenueDetailModule module;

  private final Provider<VenueDetailPresenter> venueDetailPresenterProvider;

  public VenueDetailModule_ProvidePresenterFactory(
      VenueDetailModule module, Provider<VenueDetailPresenter> venueDetailPresenterProvider) {
    this.module = module;
    this.venueDetailPresenterProvider = venueDetailPresenterProvider;
  }

  @Override
  public VenueDetailContract.Presenter get() {
    // The provider is called before the module method. If providePresenter returns null,
    // Preconditions throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(venueDetailPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction helper. Neither the module nor the provider is used until get() is called.
   */
  public static VenueDetailModule_ProvidePresenterFactory create(
      VenueDetailModule module, Provider<VenueDetailPresenter> venueDetailPresenterProvider) {
    return new VenueDetailModule_ProvidePresenterFactory(module, venueDetailPresenterProvider);
  }

  /**
   * This is the path DaggerVenueDetailComponent uses: it passes a presenter it has already
   * assembled instead of a provider, and the result goes through the same null check.
   */
  public static VenueDetailContract.Presenter proxyProvidePresenter(
      VenueDetailModule instance, VenueDetailPresenter venueDetailPresenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(venueDetailPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
