/*
 * Declares the user operations the presenters depend on. These are Firebase authentication calls
 * that return Tasks, reads of the signed-in user's profile, and updates to the user's waiting
 * state at a venue. Callers watch the user through subscribeToEvrolorUser with a
 * UserController.Interactor. They turn a raw status string into a UserStatus with
 * getUserWaitingStatusFrom.
 */
package com.evrolor.evrolor.domain.repository

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.evrolor.evrolor.data.client.FirebaseClient
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.domain.controller.UserController
import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus

interface UserRepository {

    fun isUserActivelyWaiting(): Boolean
    fun getCurrentEvrolorUser(): EvrolorUser?
    fun getAuthenticatedUserId(): String
    fun getNotificationToken(): String?
    fun getUserProfileImageUrl(): String?
    fun getResolvedName(): String
    fun isUserAuthenticated(): Boolean
    fun performLogout()
    fun getCurrentEvrolorUserStatus(): CurrentEvrolorUserStatus

    fun createUserWithEmailAndPassword(
        email: String,
        password: String
    ): Task<AuthResult>

    fun loginWithEmailAndPassword(
        email: String,
        password: String
    ): Task<AuthResult>

    fun loginWithFacebook(token: String): Task<AuthResult>
    fun recoverPasswordForEmail(email: String): Task<Void>
    fun createEvrolorUserIfNotPresent(onSuccessCallback: (EvrolorUser) -> Unit)
    fun subscribeToEvrolorUser(listener: UserController.Interactor?): FirebaseClient
    /**
     * Turns the raw status text stored on a wait-list entry into a UserStatus, and
     * ActiveWaitPresenter chooses its whole display from the result.
     */
    fun getUserWaitingStatusFrom(status: String?): UserStatus
    fun updateEvrolorUserContactDetails(
        username: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        onSuccess: (EvrolorUser) -> Unit
    )

    fun updateUserWaitingAtVenue(venueId: String?, venueName: String?, status: String)
    fun resetUserWaitingStatus()

    enum class UserStatus {
        WAITING,
        INACTIVE,
        NOTIFIED
    }
}
