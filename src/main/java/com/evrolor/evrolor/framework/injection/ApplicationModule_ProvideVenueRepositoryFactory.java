/*
 * Produces the VenueRepository binding from a VenueManager through
 * ApplicationModule.provideVenueRepository. Each get fetches a manager from its provider, passes
 * it to the module method, and rejects a null result. The static proxy does the same with a module
 * and manager supplied directly, so callers holding both can skip the factory.
 */
package com.evrolor.evrolor.framework.injection;

import com.evrolor.evrolor.data.manager.VenueManager;
import com.evrolor.evrolor.domain.repository.VenueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVenueRepositoryFactory implements Factory<VenueRepository> {
  private final ApplicationModule module;

  private final Provider<VenueManager> venueManagerProvider;

  public ApplicationModule_ProvideVenueRepositoryFactory(ApplicationModule module,
      Provider<VenueManager> venueManagerProvider) {
    this.module = module;
    this.venueManagerProvider = venueManagerProvider;
  }

  @Override
  public VenueRepository get() {
    // The manager is obtained first and becomes the module method's only argument. A null
    // repository raises a NullPointerException with this message, before any presenter factory
    // receives it.
    return Preconditions.checkNotNull(
        module.provideVenueRepository(venueManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideVenueRepositoryFactory create(ApplicationModule module,
      Provider<VenueManager> venueManagerProvider) {
    return new ApplicationModule_ProvideVenueRepositoryFactory(module, venueManagerProvider);
  }

  public static VenueRepository proxyProvideVenueRepository(ApplicationModule instance,
      VenueManager venueManager) {
    return Preconditions.checkNotNull(
        instance.provideVenueRepository(venueManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
