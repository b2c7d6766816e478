/*
 * Builds the application's object graph from one required ApplicationModule. Builder collects the
 * module, and build runs initialize, which chains module and class factories into providers. The
 * getters and inject then hand out what those providers create. Venue lookups run from Retrofit
 * through PlaceDetailsApi, PlaceDetailsServiceImpl and the places service into VenueManager and
 * the VenueRepository. The FirebaseAuth and DatabaseReference providers feed UserManager, and the
 * DatabaseReference provider also feeds VenueDataSourceImpl. Objects behind DoubleCheck providers
 * are made on the first get and reused after that.
 */
package com.evrolor.evrolor.framework.injection;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evrolor.evrolor.EvrolorApplication;
import com.evrolor.evrolor.EvrolorApplication_MembersInjector;
import com.evrolor.evrolor.data.api.PlaceDetailsApi;
import com.evrolor.evrolor.data.datasource.VenueDataSource;
import com.evrolor.evrolor.data.datasource.impl.VenueDataSourceImpl_Factory;
import com.evrolor.evrolor.data.manager.UserManager_Factory;
import com.evrolor.evrolor.data.manager.VenueManager_Factory;
import com.evrolor.evrolor.data.service.PlaceDetailsService;
import com.evrolor.evrolor.data.service.impl.PlaceDetailsServiceImpl_Factory;
import com.evrolor.evrolor.domain.repository.UserRepository;
import com.evrolor.evrolor.domain.repository.VenueRepository;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ObjectRegistry> provideObjectRegistryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PlaceDetailsApi> providePlaceDetailsApiProvider;

  /**
   * Held as the bare factory, without DoubleCheck, and read only as the input to
   * providePlacesServiceProvider, so callers reach it solely through that cached provider.
   */
  private PlaceDetailsServiceImpl_Factory placeDetailsServiceImplProvider;

  private Provider<PlaceDetailsService> providePlacesServiceProvider;

  private VenueManager_Factory venueManagerProvider;

  private Provider<VenueRepository> provideVenueRepositoryProvider;

  private Provider<FirebaseAuth> provideFirebaseAuthInstanceProvider;

  /**
   * Shared by userManagerProvider, venueDataSourceImplProvider and getDatabaseReference. Because
   * it is a DoubleCheck provider, all three receive the same DatabaseReference once it exists.
   */
  private Provider<DatabaseReference> provideDatabaseReferenceProvider;

  private UserManager_Factory userManagerProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private VenueDataSourceImpl_Factory venueDataSourceImplProvider;

  private Provider<VenueDataSource> provideVenueDataSourceProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  /**
   * Private, so it can only be reached through Builder.build, which has already rejected a missing
   * module.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures a field's current value. A provider must
   * be assigned before any line that passes it on. For example, moving the Retrofit assignment
   * below the PlaceDetailsApi one would hand that factory null.
   */
  private void initialize(final Builder builder) {

    this.provideFirebaseRemoteConfigProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFirebaseRemoteConfigFactory.create(
                builder.applicationModule));

    this.provideObjectRegistryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideObjectRegistryFactory.create(builder.applicationModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitFactory.create(builder.applicationModule));

    // Depends on the cached Retrofit provider, so every PlaceDetailsApi request goes through the
    // same Retrofit instance.
    this.providePlaceDetailsApiProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePlaceDetailsApiFactory.create(
                builder.applicationModule, provideRetrofitProvider));

    this.placeDetailsServiceImplProvider =
        PlaceDetailsServiceImpl_Factory.create(providePlaceDetailsApiProvider);

    this.providePlacesServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePlacesServiceFactory.create(
                builder.applicationModule, placeDetailsServiceImplProvider));

    // Receives the DoubleCheck places service, so each VenueManager the repository factory builds
    // shares one PlaceDetailsService.
    this.venueManagerProvider = VenueManager_Factory.create(providePlacesServiceProvider);

    this.provideVenueRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVenueRepositoryFactory.create(
                builder.applicationModule, venueManagerProvider));

    this.provideFirebaseAuthInstanceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFirebaseAuthInstanceFactory.create(
                builder.applicationModule));

    this.provideDatabaseReferenceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDatabaseReferenceFactory.create(builder.applicationModule));

    // Takes both Firebase providers. Neither is resolved here, so no Firebase object is created
    // until a UserRepository is first requested.
    this.userManagerProvider =
        UserManager_Factory.create(provideFirebaseAuthInstanceProvider, provideDatabaseReferenceProvider);

    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserRepositoryFactory.create(
                builder.applicationModule, userManagerProvider));

    this.venueDataSourceImplProvider =
        VenueDataSourceImpl_Factory.create(provideDatabaseReferenceProvider);

    this.provideVenueDataSourceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVenueDataSourceFactory.create(
                builder.applicationModule, venueDataSourceImplProvider));
  }

  @Override
  public void inject(EvrolorApplication evrolorApplication) {
    // Delegates so that the field-setting steps stay in one place.
    injectEvrolorApplication(evrolorApplication);
  }

  @Override
  public ObjectRegistry getObjectRegistry() {
    // The first call runs the module's factory, and later calls return the cached ObjectRegistry.
    // The other getters behave the same way for their types.
    return provideObjectRegistryProvider.get();
  }

  @Override
  public VenueRepository getVenueRepository() {
    return provideVenueRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public VenueDataSource getVenueDataSource() {
    return provideVenueDataSourceProvider.get();
  }

  @Override
  public DatabaseReference getDatabaseReference() {
    return provideDatabaseReferenceProvider.get();
  }

  @Override
  public PlaceDetailsService getPlacesDetailsService() {
    return providePlacesServiceProvider.get();
  }

  @Override
  public FirebaseRemoteConfig getFirebaseRemoteConfig() {
    return provideFirebaseRemoteConfigProvider.get();
  }

  private EvrolorApplication injectEvrolorApplication(EvrolorApplication instance) {
    // Hands the application this component first, then the remote config. That config is the same
    // instance getFirebaseRemoteConfig returns.
    EvrolorApplication_MembersInjector.injectApplicationComponent(instance, this);
    EvrolorApplication_MembersInjector.injectFirebaseRemoteConfig(
        instance, provideFirebaseRemoteConfigProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Fails fast with the module's canonical name if applicationModule(...) was never called.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on null, so the field stays null only when this
      // setter is skipped. Calling it twice keeps the last module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
