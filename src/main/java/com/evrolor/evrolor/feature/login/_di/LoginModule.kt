/*
 * Binds LoginContract.Presenter to the injectable LoginPresenter, so callers depend only on the
 * contract.
 */
package com.evrolor.evrolor.feature.login._di

import com.evrolor.evrolor.feature.login.LoginContract
import com.evrolor.evrolor.feature.login.impl.LoginPresenter
import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    @Provides
    fun providePresenter(presenter: LoginPresenter): LoginContract.Presenter {
        return presenter
    }
}
