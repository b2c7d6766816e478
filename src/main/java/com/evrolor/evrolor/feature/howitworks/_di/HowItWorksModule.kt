/*
 * Dagger module that binds the presenter contract to a new HowItWorksPresenter, which has no
 * dependencies.
 */
package com.evrolor.evrolor.feature.howitworks._di

import com.evrolor.evrolor.feature.howitworks.HowItWorksContract
import com.evrolor.evrolor.feature.howitworks.impl.HowItWorksPresenter

import dagger.Module
import dagger.Provides

@Module
class HowItWorksModule {

    @Provides
    fun providePresenter(): HowItWorksContract.Presenter {
        return HowItWorksPresenter()
    }
}
