/*
 * Supplies the objects the application graph hands out: Firebase, Facebook and Retrofit clients
 * from their own factories, and interface bindings that return an injected implementation. Every
 * provider is @Singleton, so each object is made once per component and then shared. The Retrofit
 * provider feeds the PlaceDetailsApi provider, so the API proxy and the client are each built
 * once.
 */
package com.evrolor.evrolor.framework.injection

import android.content.Context
import com.facebook.CallbackManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrolor.evrolor.AppConfig
import com.evrolor.evrolor.data.api.PlaceDetailsApi
import com.evrolor.evrolor.data.datasource.VenueDataSource
import com.evrolor.evrolor.data.datasource.impl.VenueDataSourceImpl
import com.evrolor.evrolor.data.manager.UserManager
import com.evrolor.evrolor.data.manager.VenueManager
import com.evrolor.evrolor.data.service.PlaceDetailsService
import com.evrolor.evrolor.data.service.impl.PlaceDetailsServiceImpl
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.domain.repository.VenueRepository
import com.evrolor.evrolor.framework.ObjectRegistry
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApplicationModule(private val context: Context) {



    /**
     * getInstance() uses the default Firebase app, which must already be initialised.
     */
    @Provides
    @Singleton
    fun provideFirebaseAuthInstance(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    @Singleton
    fun provideCallbackManager(): CallbackManager = CallbackManager.Factory.create()

    @Provides
    @Singleton
    fun provideObjectRegistry(): ObjectRegistry = ObjectRegistry()

    /**
     * getReference() with no path points at the root of the default database, so callers choose
     * children from there.
     */
    @Provides
    @Singleton
    fun provideDatabaseReference(): DatabaseReference = FirebaseDatabase.getInstance().getReference()

    /**
     * Binds the interface to the same VenueManager instance; this module has no VenueManager
     * provider, so Dagger must build it from its own binding.
     */
    @Provides
    @Singleton
    fun provideVenueRepository(venueManager: VenueManager): VenueRepository = venueManager

    @Provides
    @Singleton
    fun provideVenueDataSource(venueDataSourceImpl: VenueDataSourceImpl): VenueDataSource {
        return venueDataSourceImpl
    }

    /**
     * Creates the API proxy from the shared Retrofit client.
     */
    @Provides
    @Singleton
    fun providePlaceDetailsApi(retrofit: Retrofit): PlaceDetailsApi {
        return retrofit.create(PlaceDetailsApi::class.java)
    }

    /**
     * Retrofit requires the base URL to end in a slash; Gson converts JSON response bodies into
     * the types that PlaceDetailsApi declares.
     */
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
                .baseUrl(AppConfig.PLACES_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

    }

    @Provides
    @Singleton
    fun providePlacesService(placeDetailsService: PlaceDetailsServiceImpl):PlaceDetailsService{
        return placeDetailsService
    }

    @Provides
    @Singleton
    fun provideUserRepository(userManager: UserManager): UserRepository{
        return userManager
    }

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig():FirebaseRemoteConfig{
        return FirebaseRemoteConfig.getInstance()
    }
}
