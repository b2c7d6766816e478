/*
 * Binds the sign-in presenter interface to ExistingUserSignInPresenter for the sign-in component.
 */
package com.evrolor.evrolor.feature.login.existingusersignin._di

import com.evrolor.evrolor.feature.login.existingusersignin.ExistingUserSignInContract
import com.evrolor.evrolor.feature.login.existingusersignin.impl.ExistingUserSignInPresenter
import dagger.Module
import dagger.Provides

@Module
class ExistingUserSignInModule {

    /**
     * Returns the injected concrete presenter unchanged, typed as the contract interface.
     */
    @Provides
    fun providePresenter(existingUserSignInPresenter: ExistingUserSignInPresenter): ExistingUserSignInContract.Presenter {
        return existingUserSignInPresenter
    }
}
