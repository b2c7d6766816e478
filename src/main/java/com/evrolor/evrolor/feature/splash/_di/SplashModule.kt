/*
 * Binds the SplashContract.Presenter interface to SplashPresenter, which Dagger builds through its
 * @Inject constructor.
 */
package com.evrolor.evrolor.feature.splash._di

import com.evrolor.evrolor.feature.splash.SplashContract
import com.evrolor.evrolor.feature.splash._impl.SplashPresenter

import dagger.Module
import dagger.Provides

@Module
class SplashModule {
    @Provides
    fun providePresenter(splashPresenter: SplashPresenter): SplashContract.Presenter = splashPresenter
}
