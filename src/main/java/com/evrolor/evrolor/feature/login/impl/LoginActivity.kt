/*
 * Sign-up screen that offers email registration, Facebook login and a route to existing-user
 * sign-in, acting as the contract's view and router while the presenter makes the decisions.
 * Clicks and Facebook callbacks are forwarded to the presenter, which answers through view methods
 * (errors, the loading spinner) and router methods (starting child screens, finishing with a
 * result). Child screens are started for a result, and onActivityResult maps their request codes
 * back to presenter calls, passing any other code to the Facebook CallbackManager. The lateinit
 * fields are set in onBound, so nothing may use them before it runs.
 */
package com.evrolor.evrolor.feature.login.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.login.LoginContract
import com.evrolor.evrolor.feature.login._di.DaggerLoginComponent
import com.evrolor.evrolor.feature.login._di.LoginComponent
import com.evrolor.evrolor.feature.login._di.LoginModule
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsActivity
import com.evrolor.evrolor.feature.login.existingusersignin.impl.ExistingUserSignInActivity
import com.evrolor.evrolor.framework.BaseActivity

import kotlinx.android.synthetic.main.activity_login.*

private const val REQUEST_CONTACT_DETAILS = 10

/**
 * onActivityResult uses these request codes to tell the two child screens' results apart. Any
 * other code is treated as a Facebook login result, so the two values must stay distinct from each
 * other.
 */
private const val REQUEST_EXISTING_USER_SIGN_IN = 15

class LoginActivity : BaseActivity<LoginContract.Presenter, LoginContract.RouterSurface, LoginContract.ViewSurface, LoginComponent>(), LoginContract.ViewSurface,
    LoginContract.RouterSurface {
    override fun showErrorMessage(message: String?) {
        txt_error_view.text = message
    }

    /**
     * Created in initialiseFacebookLogin; it receives the Facebook results routed from
     * onActivityResult and dispatches them to facebookCallback.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Taken from the placeholder's background in onBound and animated while the loader layout is
     * visible.
     */
    private lateinit var loadingAnimation: AnimationDrawable

    override fun showInvalidPassword() {
        txt_error_view.text = getString(R.string.error_invalid_password)
    }

    override fun showInvalidEmail() {
        txt_error_view.text = getString(R.string.error_invalid_email)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }

    override fun finishWithOkResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun createPresenter(component: LoginComponent): LoginContract.Presenter {
        return component.getPresenter()
    }

    override fun doInjection(component: LoginComponent) {
        return component.inject(this)
    }

    override fun createComponent(): LoginComponent {
        return DaggerLoginComponent
            .builder()
            .applicationComponent(applicationComponent)
            .loginModule(LoginModule())
            .build()
    }

    override fun onBound() {
        super.onBound()
        initialiseFacebookLogin()
        btn_back.setOnClickListener { super.onBackPressed() }
        // Register passes the current email and password text to the presenter; sign in passes
        // nothing.
        btn_register.setOnClickListener { presenter.onRegisterClicked(txt_email.text.toString(), txt_password.text.toString()) }
        btn_sign_in.setOnClickListener { presenter.onSignInClicked() }
        setUpTermsAndConditions()
        img_animation_placeholder.setBackgroundResource(R.drawable.loading_animation)
        // The cast expects the loading_animation drawable set on the line above to be an
        // AnimationDrawable; any other drawable type throws here.
        loadingAnimation = img_animation_placeholder.background as AnimationDrawable
    }

    private fun setUpTermsAndConditions() {
        txt_terms.text = Html.fromHtml(getString(R.string.terms_and_conditions_disclaimer))
        // Without LinkMovementMethod, the links in the HTML disclaimer would render but not
        // respond to taps.
        txt_terms.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initialiseFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        // The custom button only forwards its click to the Facebook login_button, which runs the
        // login flow and reports through facebookCallback.
        btn_continue_facebook.setOnClickListener { login_button.callOnClick() }
        login_button.setReadPermissions("public_profile, email")
        login_button.registerCallback(callbackManager, facebookCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For the two child requests, result codes other than OK or CANCELED are ignored.
        if (requestCode == REQUEST_CONTACT_DETAILS) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onUserContactNumberUpdateSuccessful()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                presenter.onUserCancelledContactNumberUpdate()
            }
        } else if (requestCode == REQUEST_EXISTING_USER_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onExistingUserSignedIn()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                presenter.onExistingUserSignInCancelled()
            }
        }
        // Handler for facebook callbacks
        else {
            // Facebook's login result arrives here and is handed to callbackManager, which then
            // calls facebookCallback.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        // The superclass sees every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finishWithNegativeResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Register and Facebook are disabled while loading so that a second request cannot start; sign
     * in stays enabled.
     */
    override fun showLoadingSpinner() {
        hideKeyboard()
        btn_register.isEnabled = false
        btn_continue_facebook.isEnabled = false
        layout_loader.visibility = View.VISIBLE
        loadingAnimation.start()
    }

    override fun hideLoadingSpinner() {
        btn_register.isEnabled = true
        btn_continue_facebook.isEnabled = true
        // The animation is stopped only when it is running, so hiding twice, or before any start,
        // does not touch a stopped animation.
        if (loadingAnimation.isRunning) loadingAnimation.stop()
        layout_loader.visibility = View.GONE
    }

    override fun navigateToContactDetails() {
        startActivityForResult(ContactDetailsActivity.newIntent(baseContext), REQUEST_CONTACT_DETAILS)
    }

    override fun navigateToLogin() {
        startActivityForResult(ExistingUserSignInActivity.newIntent(baseContext), REQUEST_EXISTING_USER_SIGN_IN)
    }

    /**
     * Initialised at construction, so it already exists when onBound registers it; presenter is
     * read only when a callback fires. A null result on success is reported as a generic error,
     * the same as onError.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult?) {
            if (loginResult != null) {
                presenter.onUserLoggedInWithFacebook(loginResult.accessToken)
            } else {
                presenter.onFacebookLoginGenericError()
            }
        }

        override fun onCancel() {
            presenter.onFacebookLoginCancelled()
        }

        override fun onError(exception: FacebookException?) {
            presenter.onFacebookLoginGenericError()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
