/*
 * Binds the presenter interface to HomePresenter, which Dagger builds through its @Inject
 * constructor.
 */
package com.evrolor.evrolor.feature.home._di

import com.evrolor.evrolor.feature.home.HomeContract
import com.evrolor.evrolor.feature.home._impl.HomePresenter

import dagger.Module
import dagger.Provides

@Module
class HomeModule {
    @Provides
    fun providePresenter(homePresenter: HomePresenter): HomeContract.Presenter = homePresenter
}
