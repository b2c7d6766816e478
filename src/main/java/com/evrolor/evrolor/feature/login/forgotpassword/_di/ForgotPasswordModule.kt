/*
 * Binds the presenter interface to ForgotPasswordPresenter, which Dagger builds through its
 * @Inject constructor; the binding carries no scope annotation.
 */
package com.evrolor.evrolor.feature.login.forgotpassword._di

import com.evrolor.evrolor.feature.login.forgotpassword.ForgotPasswordContract
import com.evrolor.evrolor.feature.login.forgotpassword.impl.ForgotPasswordPresenter

import dagger.Module
import dagger.Provides

@Module
class ForgotPasswordModule {

    @Provides
    fun providePresenter(forgotPasswordPresenter: ForgotPasswordPresenter): ForgotPasswordContract.Presenter {
        return forgotPasswordPresenter
    }
}
