/*
 * Dagger component for the forgot-password activity, scoped per activity and built on
 * ApplicationComponent, whose exposed bindings supply presenter dependencies such as
 * UserRepository. The activity builds it, injects itself, then reads presenter from it.
 */
package com.evrolor.evrolor.feature.login.forgotpassword._di

import com.evrolor.evrolor.feature.login.forgotpassword.ForgotPasswordContract
import com.evrolor.evrolor.feature.login.forgotpassword.impl.ForgotPasswordActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity

import dagger.Component

@Component(dependencies = [(ApplicationComponent::class)], modules = [(ForgotPasswordModule::class)])
@PerActivity
interface ForgotPasswordComponent {

    fun inject(activity: ForgotPasswordActivity)

    @Suppress("UnusedPrivateMember")
    val presenter: ForgotPasswordContract.Presenter
}
