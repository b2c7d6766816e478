/*
 * Handles user authentication and profile storage over Firebase. Sign-in, sign-up and
 * password-reset calls pass straight to FirebaseAuth and return its Tasks, while the profile
 * stored under users/<uid> in the Realtime Database is mirrored in currentUser.
 * createEvrolorUserIfNotPresent or a subscription listener fills that cache, and the status, name
 * and waiting checks read only the cache. Methods that dereference the cache, such as
 * updateUserWaitingAtVenue, need it filled first, and the database methods need a signed-in user
 * for its uid.
 */
package com.evrolor.evrolor.data.manager

import com.facebook.login.LoginManager
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.iid.FirebaseInstanceId
import com.evrolor.evrolor.data.client.FirebaseClient
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.data.model.request.buildRequest
import com.evrolor.evrolor.data.model.request.mapFrom
import com.evrolor.evrolor.domain.controller.UserController
import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus
import com.evrolor.evrolor.domain.repository.UserRepository
import timber.log.Timber
import javax.inject.Inject

class UserManager @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val dbRef: DatabaseReference
) : UserRepository {

    /**
     * Cached profile; it is null before the first load and after performLogout.
     */
    var currentUser: EvrolorUser? = null

    override fun isUserActivelyWaiting(): Boolean {
        // Reads only the cache, so a null or empty waitingAt, or no cached user, counts as not
        // waiting.
        return currentUser != null && currentUser!!.waitingAt?.isNotEmpty() == true
    }

    override fun isUserAuthenticated(): Boolean {
        return firebaseAuth.currentUser != null
    }

    override fun loginWithFacebook(token: String): Task<AuthResult> {
        val credential = FacebookAuthProvider.getCredential(token)
        return firebaseAuth.signInWithCredential(credential)
    }

    override fun loginWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        return firebaseAuth.signInWithEmailAndPassword(email, password)
    }

    override fun getCurrentEvrolorUser(): EvrolorUser? {
        return currentUser
    }

    override fun createEvrolorUserIfNotPresent(onSuccessCallback: (evrolorUser: EvrolorUser) -> Unit) {
        Timber.e("createEvrolorUserIfNotPresent")
        val userId: String = firebaseAuth.currentUser!!.uid
        // One-time read: an absent node maps to null and triggers creation, otherwise the stored
        // profile becomes the cache and goes to the callback. A null snapshot calls nothing.
        dbRef.child("users/" + userId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError?) {
                Timber.e("So this happened")
            }

            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                dataSnapshot?.also {
                    val storedEvrolorUser: EvrolorUser? = it.getValue(EvrolorUser::class.java)
                    if (storedEvrolorUser == null) {
                        createEvrolorUser(onSuccessCallback)
                    } else {
                        this@UserManager.currentUser = storedEvrolorUser
                        onSuccessCallback.invoke(storedEvrolorUser)
                    }
                }
            }
        })
    }

    override fun subscribeToEvrolorUser(listener: UserController.Interactor?): FirebaseClient {
        val userId: String = firebaseAuth.currentUser!!.uid
        val databaseReference = dbRef.child("users/" + userId)
        // The listener is built but not attached here; it is returned with its reference inside
        // the FirebaseClient.
        val valueEventListener = object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError?) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                dataSnapshot?.also {
                    val storedEvrolorUser: EvrolorUser? = it.getValue(EvrolorUser::class.java)
                    // Snapshots that do not map to a EvrolorUser, such as a deleted node, are
                    // ignored and leave the cached user as it was.
                    storedEvrolorUser?.also {
                        this@UserManager.currentUser = storedEvrolorUser
                        // The cache is replaced before notifying, so the interactor and later
                        // cache reads see the same profile.
                        listener?.onUserDetailsUpdated(this@UserManager.currentUser!!)
                    }
                }
            }
        }
        return FirebaseClient(databaseReference, valueEventListener)
    }

    override fun recoverPasswordForEmail(email: String): Task<Void> {
        return firebaseAuth.sendPasswordResetEmail(email)
    }

    override fun updateEvrolorUserContactDetails(
        username: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        onSuccess: (EvrolorUser) -> Unit
    ) {
        // With no cached user nothing is written and onSuccess never runs. The fields are set on
        // the cache first so that buildRequest serializes the new values.
        currentUser?.also {

            it.phoneNumber = phoneNumber
            it.username = username
            it.firstName = firstName
            it.lastName = lastName
            it.email = email

            val path = dbRef.child("users")
            val userUpdateRequest = currentUser!!.buildRequest(firebaseAuth.currentUser!!.uid)
            // onSuccess gets the updated cache once the write completes.
            path.updateChildren(userUpdateRequest).addOnCompleteListener {
                onSuccess(this.currentUser!!)
            }
        }
    }

    override fun getAuthenticatedUserId(): String {
        return firebaseAuth.currentUser!!.uid
    }

    override fun resetUserWaitingStatus() {
        // Nulls clear both waiting fields, and "inactive" maps back to INACTIVE in
        // getUserWaitingStatusFrom.
        updateUserWaitingAtVenue(null, null, "inactive")
    }

    override fun performLogout() {
        // Signing out of Firebase and the Facebook SDK and clearing the cache makes
        // getCurrentEvrolorUserStatus return LOGGED_OUT.
        firebaseAuth.signOut()
        LoginManager.getInstance().logOut()
        currentUser = null
    }

    override fun getUserWaitingStatusFrom(status: String?): UserRepository.UserStatus {
        // Matching is exact: "notified" gives NOTIFIED, while "Waiting", unknown strings or null
        // give INACTIVE.
        return status?.let {
            when (it) {
                "waiting" -> UserRepository.UserStatus.WAITING
                "notified" -> UserRepository.UserStatus.NOTIFIED
                else -> UserRepository.UserStatus.INACTIVE
            }
        } ?: run { UserRepository.UserStatus.INACTIVE }
    }

    override fun getCurrentEvrolorUserStatus(): CurrentEvrolorUserStatus {
        return currentUser?.let {
            // Phone number, username and first name must all be non-empty; a user with a phone and
            // username but no first name is PARTIALLY_LOGGED_IN.
            return if (it.phoneNumber.isNotEmpty() && it.username.isNotEmpty() && it.firstName.isNotEmpty()) {
                CurrentEvrolorUserStatus.LOGGED_IN
            } else {
                CurrentEvrolorUserStatus.PARTIALLY_LOGGED_IN
            }
        } ?: CurrentEvrolorUserStatus.LOGGED_OUT
    }

    override fun getUserProfileImageUrl(): String? {
        var facebookUserId: String? = null
        var photoUrl: String? = null
        // The last Facebook provider entry wins; with no signed-in user or no Facebook entry the
        // result stays null.
        firebaseAuth.currentUser?.let { user ->
            for (profile in user.providerData) {
                // check if the provider id matches "facebook.com"
                if (FacebookAuthProvider.PROVIDER_ID == profile.providerId) {
                    facebookUserId = profile.uid
                }
            }
            if (facebookUserId != null) photoUrl =
                "https://graph.facebook.com/" + facebookUserId + "/picture?type=normal"
        }
        return photoUrl
    }

    override fun getResolvedName(): String {
        return currentUser?.let {
            // Username wins over first name; with both empty, or no cached user, the result is an
            // empty string.
            return when {
                it.username.isNotEmpty() -> it.username
                it.firstName.isNotEmpty() -> it.firstName
                else -> ""
            }
        } ?: run { "" }
    }

    override fun updateUserWaitingAtVenue(venueId: String?, venueName: String?, status: String) {
        // The cache is changed before the write, and status goes only to the database. A null
        // value in updateChildren removes that key from the stored node.
        currentUser!!.waitingAt = venueId
        currentUser!!.WaitingAtVenueName = venueName
        val userUid = getAuthenticatedUserId()

        dbRef.child("users/$userUid")
            .updateChildren(
                mapOf(
                    "waitingAt" to venueId,
                    "WaitingAtVenueName" to venueName,
                    "status" to status
                )
            )
    }

    private fun createEvrolorUser(onSuccess: (EvrolorUser) -> Unit) {
        val firebaseUser = firebaseAuth.currentUser!!
        // Built from the Firebase user via mapFrom; buildRequest with its uid gives the map
        // applied at the users node, and the cache is set once the write completes.
        val evrolorUser: EvrolorUser = EvrolorUser().mapFrom(firebaseUser)

        dbRef.child("users")
            .updateChildren(evrolorUser.buildRequest(firebaseUser.uid))
            .addOnCompleteListener {
                this.currentUser = evrolorUser
                onSuccess(evrolorUser)
            }
    }

    override fun getNotificationToken(): String? {
        // Returns the token read synchronously from the instance-ID service; it may be null.
        return FirebaseInstanceId.getInstance().token
    }

    override fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        return firebaseAuth.createUserWithEmailAndPassword(email, password)
    }
}
