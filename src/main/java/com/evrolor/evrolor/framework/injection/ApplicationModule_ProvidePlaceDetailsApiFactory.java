/*
 * Exposes ApplicationModule.providePlaceDetailsApi as a Dagger factory. On each get it takes a
 * Retrofit from its provider, passes it to the module method, and rejects a null result. The
 * static proxy takes the Retrofit directly instead of through a provider, for callers that already
 * hold one.
 */
package com.evrolor.evrolor.framework.injection;

import com.evrolor.evrolor.data.api.PlaceDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvidePlaceDetailsApiFactory implements Factory<PlaceDetailsApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvidePlaceDetailsApiFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaceDetailsApi get() {
    // The Retrofit is fetched before the module method runs, so a failure inside the Retrofit
    // provider surfaces here. A null PlaceDetailsApi raises a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(
        module.providePlaceDetailsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePlaceDetailsApiFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvidePlaceDetailsApiFactory(module, retrofitProvider);
  }

  public static PlaceDetailsApi proxyProvidePlaceDetailsApi(ApplicationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providePlaceDetailsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
