/*
 * The overrides give BaseActivity the layout, the component, its injection and the presenter.
 * onBound then wires the buttons to presenter calls. The presenter answers through the view
 * methods, which show errors and loading state, and through the router methods, which navigate or
 * finish with a result. Facebook login runs through a CallbackManager that only hears about
 * results passed on from onActivityResult, and facebookCallback turns its outcome into presenter
 * calls. A contact-details screen started for result decides this screen's own result.
 */
package com.evrolor.evrolor.feature.login.existingusersignin.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsActivity
import com.evrolor.evrolor.feature.login.existingusersignin.ExistingUserSignInContract
import com.evrolor.evrolor.feature.login.existingusersignin._di.DaggerExistingUserSignInComponent
import com.evrolor.evrolor.feature.login.existingusersignin._di.ExistingUserSignInComponent
import com.evrolor.evrolor.feature.login.existingusersignin._di.ExistingUserSignInModule
import com.evrolor.evrolor.feature.login.forgotpassword.impl.ForgotPasswordActivity
import com.evrolor.evrolor.framework.BaseActivity

import kotlinx.android.synthetic.main.activity_existing_user_sign_in.*

/**
 * Kept apart from the codes the Facebook SDK uses, because onActivityResult routes on it.
 */
private const val REQUEST_CONTACT_DETAILS = 10

/**
 * Sign-in screen for a user who already has an account, by e-mail and password or by Facebook.
 */
class ExistingUserSignInActivity : BaseActivity<ExistingUserSignInContract.Presenter, ExistingUserSignInContract.RouterSurface,
        ExistingUserSignInContract.ViewSurface, ExistingUserSignInComponent>(), ExistingUserSignInContract.ViewSurface,
    ExistingUserSignInContract.RouterSurface {

    /**
     * Set in initialiseFacebookLogin during onBound. onActivityResult reads it for any request
     * code other than REQUEST_CONTACT_DETAILS, so it must be set before such a result arrives.
     */
    private lateinit var callbackManager: CallbackManager
    private lateinit var loadingAnimation: AnimationDrawable

    override fun getLayoutRes(): Int {
        return R.layout.activity_existing_user_sign_in
    }

    override fun createPresenter(component: ExistingUserSignInComponent): ExistingUserSignInContract.Presenter {
        return component.getPresenter()
    }

    override fun doInjection(component: ExistingUserSignInComponent) {
        component.inject(this)
    }

    override fun createComponent(): ExistingUserSignInComponent {
        // The application component is supplied by BaseActivity, and the module is passed in
        // explicitly.
        return DaggerExistingUserSignInComponent
            .builder()
            .applicationComponent(applicationComponent)
            .existingUserSignInModule(ExistingUserSignInModule())
            .build()
    }

    override fun onBound() {
        super.onBound()
        initialiseFacebookLogin()
        btn_back.setOnClickListener { super.onBackPressed() }
        // Both fields are read at the moment of the click and passed on as typed, without
        // trimming.
        btn_sign_in.setOnClickListener { presenter.onSignInClicked(txt_email.text.toString(), txt_password.text.toString()) }
        btn_register.setOnClickListener { presenter.onRegisterClicked() }
        btn_forgot_password.setOnClickListener { presenter.onForgotPasswordClicked() }
        // The background must be the animation-list before it is read back as AnimationDrawable.
        img_animation_placeholder.setBackgroundResource(R.drawable.loading_animation)
        // showLoadingSpinner and hideLoadingSpinner both read this, so neither may run before
        // onBound has set it.
        loadingAnimation = img_animation_placeholder.background as AnimationDrawable
    }

    private fun initialiseFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        // The visible button forwards its click to the SDK login button, which talks to Facebook.
        btn_continue_facebook.setOnClickListener { login_button.callOnClick() }
        login_button.setReadPermissions("public_profile, email")
        // facebookCallback is only reached if onActivityResult forwards the SDK's result to this
        // same callbackManager.
        login_button.registerCallback(callbackManager, facebookCallback)
    }

    /**
     * The contact details result ends this screen with the same result; any other request code is
     * passed to the Facebook callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For the contact-details request, only OK and CANCELED finish this screen. Any other
        // result code leaves it open.
        if (requestCode == REQUEST_CONTACT_DETAILS) {
            if (resultCode == Activity.RESULT_OK) {
                finishWithOkResult()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finishWithNegativeResult()
            }
        } else {
            // All other request codes go to the SDK, which calls facebookCallback for its own
            // login request.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showLoginFailedError(message: String?) {
        // A null message clears the error text.
        txt_error_view.text = message
    }

    override fun showInvalidEmail() {
        txt_error_view.text = getString(R.string.error_invalid_email)
    }

    override fun showInvalidPassword() {
        txt_error_view.text = getString(R.string.error_invalid_password)
    }

    /**
     * Disabling sign-in and Facebook stops a second request being started while one is in flight.
     */
    override fun showLoadingSpinner() {
        hideKeyboard()
        btn_sign_in.isEnabled = false
        btn_continue_facebook.isEnabled = false
        layout_loader.visibility = View.VISIBLE
        loadingAnimation.start()
    }

    override fun hideLoadingSpinner() {
        btn_sign_in.isEnabled = true
        btn_continue_facebook.isEnabled = true
        // Stopping only a running animation lets this be called even when no load was started.
        if (loadingAnimation.isRunning) loadingAnimation.stop()
        layout_loader.visibility = View.GONE
    }

    override fun navigateToContactDetails() {
        // Started for result, so its outcome comes back to onActivityResult under
        // REQUEST_CONTACT_DETAILS.
        startActivityForResult(ContactDetailsActivity.newIntent(baseContext), REQUEST_CONTACT_DETAILS)
    }

    override fun navigateToForgotPassword() {
        // Started without a result, so this screen stays underneath and its result is not
        // affected.
        startActivity(ForgotPasswordActivity.newIntent(baseContext))
    }

    override fun finishWithNegativeResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun finishWithOkResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * As a property initialiser, it exists from construction, so it is ready when onBound
     * registers it.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult?) {
            // A success that carries no LoginResult is reported to the presenter as a generic
            // error.
            if (loginResult != null) {
                presenter.onUserLoggedInWithFacebook(loginResult.accessToken)
            } else {
                presenter.onFacebookLoginGenericError()
            }
        }

        override fun onCancel() {
            presenter.onFacebookLoginCancelled()
        }

        // The exception is dropped, and every SDK error reaches the presenter the same way as a
        // null success.
        override fun onError(exception: FacebookException?) {
            presenter.onFacebookLoginGenericError()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ExistingUserSignInActivity::class.java)
        }
    }
}
