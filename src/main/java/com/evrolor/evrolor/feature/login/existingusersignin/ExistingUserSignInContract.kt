/*
 * Defines the MVP contract for the sign-in screen. The view shows a spinner and email, password or
 * login-failure errors. The router opens contact details or forgot password, or finishes with an
 * OK or a negative result. The presenter receives email/password sign-in, register and
 * forgot-password clicks, as well as Facebook login success, error and cancel outcomes.
 */
package com.evrolor.evrolor.feature.login.existingusersignin

import com.facebook.AccessToken
import com.evrolor.evrolor.framework.AbstractContract

interface ExistingUserSignInContract : AbstractContract {
    interface ViewSurface : AbstractContract.ViewSurface {
        fun showLoadingSpinner()
        fun hideLoadingSpinner()
        fun showLoginFailedError(message: String?)
        fun showInvalidEmail()
        fun showInvalidPassword()
    }

    interface RouterSurface : AbstractContract.RouterSurface {
        fun navigateToContactDetails()

        fun navigateToForgotPassword()

        fun finishWithNegativeResult()

        fun finishWithOkResult()
    }


    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {
        fun onUserLoggedInWithFacebook(accessToken: AccessToken)

        fun onSignInClicked(email: String, password: String)

        fun onRegisterClicked()

        fun onForgotPasswordClicked()

        fun onFacebookLoginGenericError()

        fun onFacebookLoginCancelled()
    }
}
