/*
 * Declares the Dagger graph for the join-waitlist screen, built on top of the application
 * component, which gives the activity its presenter and injects its fields.
 */
package com.evrolor.evrolor.feature.joinwaitlist._di

import com.evrolor.evrolor.feature.joinwaitlist.JoinWaitlistContract
import com.evrolor.evrolor.feature.joinwaitlist.impl.JoinWaitlistActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity
import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(JoinWaitlistModule::class))
interface JoinWaitlistComponent {
    fun getPresenter(): JoinWaitlistContract.Presenter

    fun inject(activity: JoinWaitlistActivity)


}
