/*
 * Validates the entered email, requests a password reset through UserRepository, and reports the
 * outcome to the view and router.
 */
package com.evrolor.evrolor.feature.login.forgotpassword.impl

import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.login.forgotpassword.ForgotPasswordContract
import com.evrolor.evrolor.framework.BasePresenter

import javax.inject.Inject

import net.hockeyapp.android.utils.Util

class ForgotPasswordPresenter @Inject constructor(private val userRepository: UserRepository)
    : BasePresenter<ForgotPasswordContract.ViewSurface, ForgotPasswordContract.RouterSurface>(), ForgotPasswordContract.Presenter {

    override fun refreshView(viewSurface: ForgotPasswordContract.ViewSurface) {
        super.refreshView(viewSurface)
    }

    override fun onForgotPasswordClicked(email: String) {

        // An invalid email never reaches the repository; the view only shows the invalid-email
        // error.
        if (Util.isValidEmail(email)) {

            viewSurface?.showLoadingSpinner()

            // In both outcomes the listener first hides the spinner, then routes on success or
            // shows the exception message, which may be null, on failure. Each surface call uses
            // ?. and is skipped when no surface is attached.
            userRepository.recoverPasswordForEmail(email).addOnCompleteListener {
                viewSurface?.hideLoadingSpinner()
                if (it.isSuccessful) {
                    routerSurface?.navigateToPasswordResetSuccessful()
                } else {
                    viewSurface?.showPasswordResetError(it.exception?.message)
                }
            }
        } else {
            viewSurface?.showInvalidEmailError()
        }
    }
}
