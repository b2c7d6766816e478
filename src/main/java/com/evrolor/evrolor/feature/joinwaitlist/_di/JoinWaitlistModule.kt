/*
 * Binds the presenter interface to the concrete JoinWaitlistPresenter, which Dagger builds through
 * its injected constructor.
 */
package com.evrolor.evrolor.feature.joinwaitlist._di

import com.evrolor.evrolor.feature.joinwaitlist.JoinWaitlistContract
import com.evrolor.evrolor.feature.joinwaitlist.impl.JoinWaitlistPresenter
import dagger.Module
import dagger.Provides

@Module
class JoinWaitlistModule() {

    @Provides
    fun providePresenter(joinWaitlistPresenter: JoinWaitlistPresenter): JoinWaitlistContract.Presenter {
        return joinWaitlistPresenter
    }
}
