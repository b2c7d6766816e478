/*
 * Application entry point that on creation publishes itself through a static instance, plants a
 * debug logger in debug builds, then builds the Dagger graph that injects its own fields before
 * starting Facebook and Remote Config. Injection has to come first, because Remote Config setup
 * reads an injected lateinit field.
 */
package com.evrolor.evrolor

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.ApplicationModule
import com.evrolor.evrolor.framework.injection.DaggerApplicationComponent
import javax.inject.Inject
import timber.log.Timber

class EvrolorApplication : Application() {

    companion object {
        lateinit var instance: EvrolorApplication
    }

    @Inject
    lateinit var applicationComponent: ApplicationComponent

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override fun onCreate() {

        super.onCreate()
        instance = this

        if (BuildConfig.DEBUG_MODE) {
            Timber.plant(Timber.DebugTree())
        }

        // Must run before initialiseRemoteConfig, since reading firebaseRemoteConfig before
        // injection throws UninitializedPropertyAccessException.
        initApplicationComponent()
        initialiseFacebook()
        initialiseRemoteConfig()
    }

    private fun initialiseRemoteConfig() {
        firebaseRemoteConfig.setDefaults(R.xml.firebase_default_config)
        // A cache expiry of 0 forces a server fetch, and the XML defaults stay in effect until a
        // successful fetch is activated.
        val task = firebaseRemoteConfig.fetch(0)
        task.addOnCompleteListener { if (task.isSuccessful) { firebaseRemoteConfig.activateFetched() } }
    }

    private fun initApplicationComponent() {

        DaggerApplicationComponent
                .builder()
                .applicationModule(ApplicationModule(this))
                .build()
                .inject(this)
    }

    private fun initialiseFacebook() {

        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
    }
}
