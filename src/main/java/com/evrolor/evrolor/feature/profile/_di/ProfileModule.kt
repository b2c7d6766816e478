/*
 * Binds the presenter contract to ProfilePresenter, which Dagger builds through its injected
 * constructor.
 */
package com.evrolor.evrolor.feature.profile._di

import com.evrolor.evrolor.feature.profile.ProfileContract
import com.evrolor.evrolor.feature.profile.impl.ProfilePresenter

import dagger.Module
import dagger.Provides

@Module
class ProfileModule{
    @Provides
    fun providePresenter(profilePresenter: ProfilePresenter): ProfileContract.Presenter{
        return profilePresenter
    }
}
