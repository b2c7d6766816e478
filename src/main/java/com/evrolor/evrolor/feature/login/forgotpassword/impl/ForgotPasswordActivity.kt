/*
 * Forgot-password screen that serves the presenter as both view and router. After binding, the
 * button sends the typed email to the presenter. The presenter answers by toggling the loading
 * overlay, writing errors into the error text, or opening the success screen. The activity builds
 * its Dagger component from the application component and takes the presenter from it.
 */
package com.evrolor.evrolor.feature.login.forgotpassword.impl

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View

import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.login.forgotpassword.ForgotPasswordContract
import com.evrolor.evrolor.feature.login.forgotpassword._di.DaggerForgotPasswordComponent
import com.evrolor.evrolor.feature.login.forgotpassword._di.ForgotPasswordComponent
import com.evrolor.evrolor.feature.login.forgotpassword._di.ForgotPasswordModule
import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl.ForgotPasswordSuccessActivity
import com.evrolor.evrolor.framework.BaseActivity

import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity

    : BaseActivity<ForgotPasswordContract.Presenter, ForgotPasswordContract.RouterSurface, ForgotPasswordContract.ViewSurface,
        ForgotPasswordComponent>(),
        ForgotPasswordContract.ViewSurface,
        ForgotPasswordContract.RouterSurface {

    // Assigned only in onBound; calling showLoadingSpinner or hideLoadingSpinner before that
    // throws UninitializedPropertyAccessException.
    private lateinit var loadingAnimation: AnimationDrawable

    override fun onBound() {
        super.onBound()

        // Sends the raw field text without trimming, so surrounding spaces reach the email check.
        btn_forgot_password.setOnClickListener { presenter.onForgotPasswordClicked(txt_email.text.toString()) }

        btn_back.setOnClickListener { onBackPressed() }

        img_animation_placeholder.setBackgroundResource(R.drawable.loading_animation)
        // The cast requires the resource to inflate as an AnimationDrawable; any other drawable
        // throws ClassCastException.
        loadingAnimation = img_animation_placeholder.background as AnimationDrawable
    }

    override fun showInvalidEmailError() {
        txt_error_view.text = getString(R.string.error_invalid_email)
    }

    override fun showPasswordResetError(message: String?) {
        txt_error_view.text = message
    }

    override fun showLoadingSpinner() {
        hideKeyboard()

        // Disabling the button blocks a second reset request while one is pending;
        // hideLoadingSpinner enables it again.
        btn_forgot_password.isEnabled = false
        layout_loader.visibility = View.VISIBLE

        loadingAnimation.start()
    }

    override fun hideLoadingSpinner() {
        btn_forgot_password.isEnabled = true

        // The guard stops the animation only when it is running, so hiding twice does no harm.
        if (loadingAnimation.isRunning) {
            loadingAnimation.stop()
        }

        layout_loader.visibility = View.GONE
    }

    override fun navigateToPasswordResetSuccessful() {
        startActivity(ForgotPasswordSuccessActivity.newIntent(baseContext))
        // Finishing removes this screen, so going back from the success screen does not return
        // here.
        finish()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_forgot_password
    }

    override fun createPresenter(component: ForgotPasswordComponent): ForgotPasswordContract.Presenter {
        return component.presenter
    }

    override fun doInjection(component: ForgotPasswordComponent) {
        component.inject(this)
    }

    override fun createComponent(): ForgotPasswordComponent {
        return DaggerForgotPasswordComponent.builder()
                .applicationComponent(applicationComponent)
                .forgotPasswordModule(ForgotPasswordModule())
                .build()

    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }
    }

}
