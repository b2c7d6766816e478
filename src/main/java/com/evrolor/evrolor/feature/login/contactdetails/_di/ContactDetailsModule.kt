/*
 * Binds ContactDetailsContract.Presenter to ContactDetailsPresenter. Dagger builds the presenter
 * with its @Inject constructor and takes UserRepository from the dependency graph.
 */
package com.evrolor.evrolor.feature.login.contactdetails._di

import com.evrolor.evrolor.feature.login.contactdetails.ContactDetailsContract
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsPresenter
import dagger.Module
import dagger.Provides

@Module
class ContactDetailsModule {
    @Provides
    fun providePresenter(contactDetailsPresenter: ContactDetailsPresenter): ContactDetailsContract.Presenter {
        return contactDetailsPresenter
    }
}
