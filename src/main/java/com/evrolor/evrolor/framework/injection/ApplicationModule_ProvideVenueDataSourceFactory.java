/*
 * Maps a VenueDataSourceImpl to the VenueDataSource type through
 * ApplicationModule.provideVenueDataSource. On each get it fetches the implementation from its
 * provider, passes it to the module method, and rejects a null result. Consumers asking for
 * VenueDataSource receive whatever that method returns. The static proxy does the same with an
 * implementation and module supplied directly.
 */
package com.evrolor.evrolor.framework.injection;

import com.evrolor.evrolor.data.datasource.VenueDataSource;
import com.evrolor.evrolor.data.datasource.impl.VenueDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVenueDataSourceFactory implements Factory<VenueDataSource> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete data source. The module method decides what is returned for the
   * interface type.
   */
  private final Provider<VenueDataSourceImpl> venueDataSourceImplProvider;

  public ApplicationModule_ProvideVenueDataSourceFactory(ApplicationModule module,
      Provider<VenueDataSourceImpl> venueDataSourceImplProvider) {
    this.module = module;
    this.venueDataSourceImplProvider = venueDataSourceImplProvider;
  }

  @Override
  public VenueDataSource get() {
    // The implementation is fetched first and handed to the module. A null return raises a
    // NullPointerException with the message instead of binding VenueDataSource to null.
    return Preconditions.checkNotNull(
        module.provideVenueDataSource(venueDataSourceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideVenueDataSourceFactory create(ApplicationModule module,
      Provider<VenueDataSourceImpl> venueDataSourceImplProvider) {
    return new ApplicationModule_ProvideVenueDataSourceFactory(module, venueDataSourceImplProvider);
  }

  public static VenueDataSource proxyProvideVenueDataSource(ApplicationModule instance,
      VenueDataSourceImpl venueDataSourceImpl) {
    return Preconditions.checkNotNull(
        instance.provideVenueDataSource(venueDataSourceImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
