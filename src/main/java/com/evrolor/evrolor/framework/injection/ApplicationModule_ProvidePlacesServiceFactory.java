/*
 * Maps a PlaceDetailsServiceImpl to the PlaceDetailsService type through
 * ApplicationModule.providePlacesService. On each get it fetches the implementation from its
 * provider, passes it to the module method, and rejects a null result. Consumers asking for
 * PlaceDetailsService receive whatever that method returns. The static proxy does the same with an
 * implementation and module supplied directly.
 */
package com.evrolor.evrolor.framework.injection;

import com.evrolor.evrolor.data.service.PlaceDetailsService;
import com.evrolor.evrolor.data.service.impl.PlaceDetailsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlacesServiceFactory implements Factory<PlaceDetailsService> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete implementation. The module method, not this factory, decides what is
   * returned for the interface type.
   */
  private final Provider<PlaceDetailsServiceImpl> placeDetailsServiceProvider;

  public ApplicationModule_ProvidePlacesServiceFactory(ApplicationModule module,
      Provider<PlaceDetailsServiceImpl> placeDetailsServiceProvider) {
    this.module = module;
    this.placeDetailsServiceProvider = placeDetailsServiceProvider;
  }

  @Override
  public PlaceDetailsService get() {
    // The implementation is fetched first and handed to the module. A null return raises a
    // NullPointerException with the message instead of binding PlaceDetailsService to null.
    return Preconditions.checkNotNull(
        module.providePlacesService(placeDetailsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePlacesServiceFactory create(ApplicationModule module,
      Provider<PlaceDetailsServiceImpl> placeDetailsServiceProvider) {
    return new ApplicationModule_ProvidePlacesServiceFactory(module, placeDetailsServiceProvider);
  }

  public static PlaceDetailsService proxyProvidePlacesService(ApplicationModule instance,
      PlaceDetailsServiceImpl placeDetailsService) {
    return Preconditions.checkNotNull(
        instance.providePlacesService(placeDetailsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
