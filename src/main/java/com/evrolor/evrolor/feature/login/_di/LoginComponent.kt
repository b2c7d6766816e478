/*
 * Per-activity Dagger component that combines LoginModule with the application component's
 * bindings to inject LoginActivity and supply its presenter.
 */
package com.evrolor.evrolor.feature.login._di

import com.evrolor.evrolor.feature.login.LoginContract
import com.evrolor.evrolor.feature.login.impl.LoginActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity
import dagger.Component

@PerActivity
@Component(
        dependencies = [(ApplicationComponent::class)],
        modules = [(LoginModule::class)]
)
interface LoginComponent {

    fun inject(activity: LoginActivity)

    fun getPresenter(): LoginContract.Presenter
}
