/*
 * Activity for the screen shown after a forgot-password request, acting as both the view and the
 * router of its contract. BaseActivity calls its hooks: getLayoutRes supplies the layout, and
 * createComponent builds the Dagger graph that doInjection and createPresenter then read from.
 * onBound wires the views, and newIntent builds the launch intent.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl

import android.content.Context
import android.content.Intent

import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.ForgotPasswordSuccessContract
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess._di.DaggerForgotPasswordSuccessComponent
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess._di.ForgotPasswordSuccessComponent
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess._di.ForgotPasswordSuccessModule
import com.evrolor.evrolor.framework.BaseActivity

import kotlinx.android.synthetic.main.activity_forgot_password_success.*

class ForgotPasswordSuccessActivity : BaseActivity<ForgotPasswordSuccessContract.Presenter, ForgotPasswordSuccessContract.RouterSurface, ForgotPasswordSuccessContract.ViewSurface, ForgotPasswordSuccessComponent>(), ForgotPasswordSuccessContract.ViewSurface, ForgotPasswordSuccessContract.RouterSurface {

    override fun getLayoutRes(): Int {
        return R.layout.activity_forgot_password_success
    }

    override fun createPresenter(component: ForgotPasswordSuccessComponent): ForgotPasswordSuccessContract.Presenter {
        return component.presenter
    }

    override fun doInjection(component: ForgotPasswordSuccessComponent) {
        return component.inject(this)
    }

    override fun createComponent(): ForgotPasswordSuccessComponent {
        // A new component is built on each call, with a fresh module instance and the
        // application-wide component as its dependency.
        return DaggerForgotPasswordSuccessComponent
            .builder()
            .applicationComponent(applicationComponent)
            .forgotPasswordSuccessModule(ForgotPasswordSuccessModule())
            .build()
    }

    override fun onBound() {
        super.onBound()
        // Both buttons run the superclass back-press handling, so they act the same as the system
        // back key.
        btn_back.setOnClickListener { super.onBackPressed() }
        btn_back_to_sign_in.setOnClickListener { super.onBackPressed() }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordSuccessActivity::class.java)
        }
    }
}
