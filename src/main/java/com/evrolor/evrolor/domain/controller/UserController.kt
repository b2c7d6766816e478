/*
 * Keeps one live subscription to the current user's details. subscribe gets a FirebaseClient bound
 * to the Interactor from the repository and starts it, and unSubscribe stops it and forgets it.
 */
package com.evrolor.evrolor.domain.controller

import com.evrolor.evrolor.data.client.FirebaseClient
import com.evrolor.evrolor.data.model.request.EvrolorUser
import com.evrolor.evrolor.domain.repository.UserRepository

import javax.inject.Inject

class UserController @Inject constructor(private val userRepository: UserRepository) {

    private var firebaseClient: FirebaseClient? = null

    fun subscribe(interactor: Interactor) {
        // Call unSubscribe before subscribing again, because this overwrites the field without
        // stopping the earlier client.
        this.firebaseClient = userRepository.subscribeToEvrolorUser(interactor)
        this.firebaseClient?.subscribe()
    }

    fun unSubscribe() {
        this.firebaseClient?.unsubscribe()
        // Nulling the field makes a repeated unSubscribe do nothing.
        this.firebaseClient = null
    }

    interface Interactor {
        fun onUserDetailsUpdated(currentUser: EvrolorUser)
    }
}
