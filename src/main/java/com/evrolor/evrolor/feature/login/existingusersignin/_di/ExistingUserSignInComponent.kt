/*
 * Activity-scoped Dagger component that takes bindings from ApplicationComponent and
 * ExistingUserSignInModule, injects the sign-in activity and exposes its presenter.
 */
package com.evrolor.evrolor.feature.login.existingusersignin._di

import com.evrolor.evrolor.feature.login.existingusersignin.ExistingUserSignInContract
import com.evrolor.evrolor.feature.login.existingusersignin.impl.ExistingUserSignInActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity
import dagger.Component

@PerActivity
@Component(
        dependencies = arrayOf(ApplicationComponent::class),
        modules = arrayOf(ExistingUserSignInModule::class)
)
interface ExistingUserSignInComponent {

    /**
     * Fills the activity's injectable members, so it must be called before the activity uses them.
     */
    fun inject(activity: ExistingUserSignInActivity)

    fun getPresenter(): ExistingUserSignInContract.Presenter
}
