/*
 * Dagger component that builds the forgot-password-success screen's graph for one activity, taking
 * shared bindings from ApplicationComponent and the presenter binding from
 * ForgotPasswordSuccessModule; the activity uses it both to inject itself and to fetch its
 * presenter.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess._di

import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.ForgotPasswordSuccessContract
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl.ForgotPasswordSuccessActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity

import dagger.Component

@PerActivity
@Component(
    modules = [ForgotPasswordSuccessModule::class],
    dependencies = [ApplicationComponent::class]
)
interface ForgotPasswordSuccessComponent {
    fun inject(activity: ForgotPasswordSuccessActivity)

    val presenter: ForgotPasswordSuccessContract.Presenter
}
