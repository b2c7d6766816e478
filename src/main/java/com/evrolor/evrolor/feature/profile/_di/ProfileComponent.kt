/*
 * Dagger component for one profile screen: it is built on the application component, injects
 * ProfileActivity and exposes the presenter that ProfileModule binds.
 */
package com.evrolor.evrolor.feature.profile._di

import com.evrolor.evrolor.feature.profile.ProfileContract
import com.evrolor.evrolor.feature.profile.impl.ProfileActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity

import dagger.Component

@PerActivity
@Component(
    dependencies = [
        ApplicationComponent::class
    ],
    modules = [
        ProfileModule::class
    ]
)
interface ProfileComponent {
    fun inject(activity: ProfileActivity)
    val presenter: ProfileContract.Presenter
}
