/*
 * Dagger module that exposes the constructor-injected ForgotPasswordSuccessPresenter as
 * ForgotPasswordSuccessContract.Presenter, so the component can hand out the contract type.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess._di

import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.ForgotPasswordSuccessContract
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl.ForgotPasswordSuccessPresenter

import dagger.Module
import dagger.Provides

@Module
class ForgotPasswordSuccessModule {

    @Provides
    fun providePresenter(forgotPasswordSuccessPresenter: ForgotPasswordSuccessPresenter): ForgotPasswordSuccessContract.Presenter {
        return forgotPasswordSuccessPresenter
    }
}
