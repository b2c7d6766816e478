/*
 * Contract for the login screen's presenter, view and router. The view shows or hides a spinner
 * and reports invalid email, invalid password or a free-text error. The router ends the screen
 * with an OK or negative result, or opens contact details. The presenter takes a Facebook access
 * token, the register and sign-in clicks, and the results of the Facebook, contact-number and
 * existing-user flows.
 */
package com.evrolor.evrolor.feature.login

import com.facebook.AccessToken
import com.evrolor.evrolor.framework.AbstractContract

interface LoginContract: AbstractContract {

    interface ViewSurface : AbstractContract.ViewSurface {
        fun showLoadingSpinner()

        fun hideLoadingSpinner()

        fun showInvalidEmail()

        fun showInvalidPassword()

        fun showErrorMessage(message: String?)
    }

    interface RouterSurface : AbstractContract.RouterSurface {
        fun finishWithNegativeResult()

        fun finishWithOkResult()

        fun navigateToContactDetails()
    }

    interface Presenter: AbstractContract.Presenter<ViewSurface, RouterSurface> {
        fun onUserLoggedInWithFacebook(accessToken: AccessToken)

        fun onRegisterClicked(email: String, password: String)

        fun onSignInClicked()

        fun onFacebookLoginCancelled()

        fun onUserContactNumberUpdateSuccessful()

        fun onUserCancelledContactNumberUpdate()

        fun onExistingUserSignedIn()

        fun onExistingUserSignInCancelled()

        fun onFacebookLoginGenericError()
    }
}
