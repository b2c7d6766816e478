/*
 * Signs in an existing user with email and password or with a Facebook access token, then sends
 * the user to the next screen. Each login goes through UserRepository, whose task listener decides
 * the next step. A successful login still waits on createEvrolorUserIfNotPresent before the
 * spinner is hidden and the router is called. Spinner and error feedback go to viewSurface, and
 * navigation goes to routerSurface. Both come from BasePresenter, and their null-safe calls do
 * nothing while no surface is attached.
 */
package com.evrolor.evrolor.feature.login.existingusersignin.impl

import android.util.Patterns
import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.login.existingusersignin.ExistingUserSignInContract.Presenter
import com.evrolor.evrolor.feature.login.existingusersignin.ExistingUserSignInContract.RouterSurface
import com.evrolor.evrolor.feature.login.existingusersignin.ExistingUserSignInContract.ViewSurface
import com.evrolor.evrolor.framework.BasePresenter
import javax.inject.Inject

class ExistingUserSignInPresenter @Inject constructor(
    private val userRepository: UserRepository
) : BasePresenter<ViewSurface, RouterSurface>(), Presenter {


    /**
     * Only delegates to BasePresenter and adds no state of its own.
     */
    override fun refreshView(viewSurface: ViewSurface) {
        super.refreshView(viewSurface)
    }

    override fun onUserLoggedInWithFacebook(accessToken: AccessToken) {
        userRepository
            .loginWithFacebook(accessToken.token)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // The spinner is shown only after the Facebook login succeeds, and it stays up
                    // until the Evrolor user step calls back.
                    viewSurface?.showLoadingSpinner()

                    userRepository
                        .createEvrolorUserIfNotPresent {
                            viewSurface?.hideLoadingSpinner()
                            // The status is read after the user step has run. PARTIALLY_LOGGED_IN
                            // leads to contact details, and any other status finishes the screen
                            // with an OK result.
                            if (userRepository.getCurrentEvrolorUserStatus() == CurrentEvrolorUserStatus.PARTIALLY_LOGGED_IN) {
                                routerSurface?.navigateToContactDetails()
                            } else {
                                routerSurface?.finishWithOkResult()
                            }

                        }


                } else {
                    viewSurface?.hideLoadingSpinner()
                    // A collision error gets a fixed account-exists message. Any other failure
                    // shows the exception's own message, which can be null.
                    if (it.exception is FirebaseAuthUserCollisionException) {
                        viewSurface?.showLoginFailedError("An account already exists with this email address. Sign in or reset your password.")
                    } else {
                        viewSurface?.showLoginFailedError(it.exception?.message)
                    }
                }
            }
    }

    override fun onFacebookLoginGenericError() {
        viewSurface?.showLoginFailedError("Something went wrong with facebook login. Try again later.")
    }


    /**
     * A cancelled Facebook login leaves the screen as it is and shows no error.
     */
    override fun onFacebookLoginCancelled() = Unit


    override fun onForgotPasswordClicked() {
        routerSurface?.navigateToForgotPassword()
    }

    /**
     * Email is checked first, so an empty email and an empty password together report only the
     * invalid email.
     */
    override fun onSignInClicked(email: String, password: String) {
        if (isEmailValid(email)) {
            if (isPasswordValid(password)) {
                // Unlike the Facebook path, the spinner appears before the network call starts.
                viewSurface?.showLoadingSpinner()

                userRepository
                    .loginWithEmailAndPassword(email, password)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // This path finishes with OK and does not check the user status.
                            userRepository
                                .createEvrolorUserIfNotPresent {
                                    viewSurface?.hideLoadingSpinner()
                                    routerSurface?.finishWithOkResult()
                                }

                        } else {
                            viewSurface?.hideLoadingSpinner()
                            viewSurface?.showLoginFailedError(task.exception?.message)
                        }

                    }
            } else {
                viewSurface?.showInvalidPassword()
            }
        } else {
            viewSurface?.showInvalidEmail()
        }

    }


    override fun onRegisterClicked() {
        // Register closes this screen with a negative result and leaves the next step to the
        // caller.
        routerSurface?.finishWithNegativeResult()
    }


    private fun isPasswordValid(password: String): Boolean {
        // Any non-empty string passes, even one made only of spaces.
        return password.isNotEmpty()
    }

    private fun isEmailValid(email: String): Boolean {
        if (email.isEmpty()) return false
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
