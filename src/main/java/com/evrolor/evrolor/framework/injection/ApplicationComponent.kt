/*
 * Declares the Dagger root graph built from ApplicationModule. It is marked @Singleton, so each
 * @Singleton binding in that module is created once and reused for the life of each component
 * instance. The getters hand those shared objects to code that cannot use injection directly.
 */
package com.evrolor.evrolor.framework.injection

import com.google.firebase.database.DatabaseReference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrolor.evrolor.EvrolorApplication
import com.evrolor.evrolor.data.datasource.VenueDataSource
import com.evrolor.evrolor.data.service.PlaceDetailsService
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.domain.repository.VenueRepository
import com.evrolor.evrolor.framework.ObjectRegistry
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {

    fun inject(application: EvrolorApplication)

    fun getVenueDataSource(): VenueDataSource

    fun getVenueRepository(): VenueRepository

    fun getPlacesDetailsService(): PlaceDetailsService

    fun getUserRepository(): UserRepository

    fun getObjectRegistry(): ObjectRegistry

    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig

    fun getDatabaseReference(): DatabaseReference

}
