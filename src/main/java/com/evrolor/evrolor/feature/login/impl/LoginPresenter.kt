/*
 * Runs the register and Facebook sign-in screen: it checks email and password, creates or signs in
 * the account through UserRepository, makes sure an Evrolor user exists, then routes to contact
 * details or finishes with OK based on the user's status. Results from other screens are only
 * stored in mPresenterState by the on... callbacks; refreshView later reads that state and
 * finishes the flow, so a stored result has no effect until refreshView runs. Every view and
 * router call uses a safe call and is skipped while that surface is null.
 */
package com.evrolor.evrolor.feature.login.impl

import android.util.Patterns
import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.login.LoginContract
import com.evrolor.evrolor.framework.BasePresenter
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val userRepository: UserRepository
) : BasePresenter<LoginContract.ViewSurface, LoginContract.RouterSurface>(), LoginContract.Presenter {

    /**
     * Not reset after refreshView reads it, so each later refreshView in a finishing state routes
     * again.
     */
    private var mPresenterState: PresenterState = PresenterState.IDLE

    /**
     * Only email registration sets this; after a Facebook login it stays false, so a cancelled
     * contact update then finishes with a negative result.
     */
    private var isUserAlreadyRegistered = false

    override fun onRegisterClicked(email: String, password: String) {

        // Email is checked first, so with both fields invalid only showInvalidEmail appears, and
        // no repository call is made on either failure.
        if (isEmailValid(email)) {
            if (isPasswordValid(password)) {
                // Each completion branch below hides this spinner again.
                viewSurface?.showLoadingSpinner()

                userRepository.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Set before the Evrolor user is created so a later cancelled contact
                            // update still finishes with OK.
                            isUserAlreadyRegistered = true

                            // Routing waits for this callback, because the partial or full status
                            // is read from the repository only after the Evrolor user exists.
                            userRepository.createEvrolorUserIfNotPresent {
                                viewSurface?.hideLoadingSpinner()

                                if (userRepository.getCurrentEvrolorUserStatus() == CurrentEvrolorUserStatus.PARTIALLY_LOGGED_IN) {
                                    // the user does not have a complete config so take him through that
                                    routerSurface?.navigateToContactDetails()
                                } else {
                                    // the user already has a full config so the flow can finish
                                    routerSurface?.finishWithOkResult()
                                }
                            }
                        } else {
                            viewSurface?.hideLoadingSpinner()
                            // Shows null when the task has no exception or the exception has no
                            // message.
                            viewSurface?.showErrorMessage(task.exception?.message)
                        }
                    }
            } else {
                viewSurface?.showInvalidPassword()
            }
        } else {
            viewSurface?.showInvalidEmail()
        }

    }

    override fun onSignInClicked() {
        routerSurface?.navigateToLogin()
    }

    override fun onExistingUserSignedIn() {
        mPresenterState = PresenterState.EXISTING_USER_SIGN_IN_SUCCESSFUL
    }

    override fun onExistingUserSignInCancelled() {
        mPresenterState = PresenterState.EXISTING_USER_SIGN_IN_UNSUCCESSFUL
    }

    private fun isPasswordValid(password: String): Boolean {
        // Strictly longer than 6: "abcdef" (6 characters) fails, "abcdefg" (7) passes.
        return password.length > 6
    }

    private fun isEmailValid(email: String): Boolean {
        return if (email.isEmpty()) {
            false
        } else {
            // matches() requires the whole string to fit the pattern, not just a part of it.
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    override fun refreshView(viewSurface: LoginContract.ViewSurface) {
        // IDLE and EXISTING_USER_SIGN_IN_UNSUCCESSFUL fall to else and leave the user on this
        // screen.
        when (mPresenterState) {
            PresenterState.CONTACT_NUMBER_UPDATE_UNSUCCESSFUL -> {
                // An account created on this screen still counts as success even though contact
                // details were skipped.
                if (isUserAlreadyRegistered) {
                    routerSurface?.finishWithOkResult()
                } else {
                    routerSurface?.finishWithNegativeResult()
                }
            }
            PresenterState.CONTACT_NUMBER_UPDATE_SUCCESSFUL -> {
                // the user has successfully registered
                routerSurface?.finishWithOkResult()
            }
            PresenterState.EXISTING_USER_SIGN_IN_SUCCESSFUL -> routerSurface?.finishWithOkResult()
            else -> {}
        }
    }

    override fun onUserLoggedInWithFacebook(accessToken: AccessToken) {
        viewSurface?.showLoadingSpinner()

        // The repository gets only the token string, and routing then follows the same status
        // check as registration.
        userRepository.loginWithFacebook(accessToken.token).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                userRepository.createEvrolorUserIfNotPresent { _ ->
                    viewSurface?.hideLoadingSpinner()
                    if (userRepository.getCurrentEvrolorUserStatus() == CurrentEvrolorUserStatus.PARTIALLY_LOGGED_IN) {
                        // the user does not have a complete config so take him through that
                        routerSurface?.navigateToContactDetails()
                    } else {
                        // the user already has a full config so the flow can finish
                        routerSurface?.finishWithOkResult()
                    }
                }
            } else {
                viewSurface?.hideLoadingSpinner()
                val exception = task.exception
                // A collision exception gets this fixed text instead of the exception's own
                // message.
                if (exception is FirebaseAuthUserCollisionException) {
                    viewSurface?.showErrorMessage("An account already exists with this email address. Sign in or reset your password.")
                } else {
                    viewSurface?.showErrorMessage(task.exception?.message)
                }
            }
        }
    }

    override fun onUserCancelledContactNumberUpdate() {
        mPresenterState = PresenterState.CONTACT_NUMBER_UPDATE_UNSUCCESSFUL
    }

    /**
     * These two handlers, like this one, change neither the view nor mPresenterState.
     */
    override fun onFacebookLoginCancelled() {
    }

    override fun onFacebookLoginGenericError() {
    }

    override fun onUserContactNumberUpdateSuccessful() {
        mPresenterState = PresenterState.CONTACT_NUMBER_UPDATE_SUCCESSFUL
    }

    /**
     * Results recorded between screens; IDLE is the starting value and has no routing in
     * refreshView.
     */
    enum class PresenterState {
        IDLE,
        CONTACT_NUMBER_UPDATE_UNSUCCESSFUL,
        CONTACT_NUMBER_UPDATE_SUCCESSFUL,
        EXISTING_USER_SIGN_IN_SUCCESSFUL,
        EXISTING_USER_SIGN_IN_UNSUCCESSFUL
    }

}
