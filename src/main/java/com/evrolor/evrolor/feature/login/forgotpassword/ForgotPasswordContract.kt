/*
 * Declares the forgot-password screen's three roles: the presenter takes the entered email and
 * answers by driving the view through error and spinner calls, and the router through success
 * navigation.
 */
package com.evrolor.evrolor.feature.login.forgotpassword

import com.evrolor.evrolor.framework.AbstractContract

interface ForgotPasswordContract : AbstractContract {

    interface ViewSurface : AbstractContract.ViewSurface {

        fun showPasswordResetError(message: String?)
        fun showLoadingSpinner()
        fun hideLoadingSpinner()
        fun showInvalidEmailError()
    }

    interface RouterSurface : AbstractContract.RouterSurface {

        fun navigateToPasswordResetSuccessful()
    }

    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {
        fun onForgotPasswordClicked(email: String)
    }
}
