/*
 * Holds a user profile and converts it both ways: mapFrom fills the name and contact fields from a
 * signed-in Firebase user, and buildRequest nests the profile under the user id as a string map.
 */
package com.evrolor.evrolor.data.model.request

import com.google.firebase.auth.FirebaseUser

data class EvrolorUser(
    var username: String = "",
    var email: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var phoneNumber: String = "",
    var waitingAt: String? = null,
    var WaitingAtVenueName: String? = null,
    var photoUrl: String? = null,
    var status: String? = null,
    var notificationToken: String = "",
)

/**
 * photoUrl and notificationToken are left out of the map.
 */
fun EvrolorUser.buildRequest(userId: String): Map<String, Map<String, String?>> {
    return mapOf(
        userId to mapOf(
            "username" to username,
            "email" to email,
            "firstName" to firstName,
            "lastName" to lastName,
            "phoneNumber" to phoneNumber,
            "waitingAt" to waitingAt,
            "WaitingAtVenueName" to WaitingAtVenueName,
            "status" to status,
        )
    )
}

/**
 * Changes the receiver itself and returns it; username and the waiting fields keep their values.
 */
fun EvrolorUser.mapFrom(firebaseUser: FirebaseUser) : EvrolorUser {
    email = firebaseUser.email?: ""
    // For a display name of "Ann Lee Smith", firstName becomes "Ann" and lastName becomes "Lee"; a
    // one-word name gives an empty lastName.
    firstName = firebaseUser.displayName?.split(" ")?.get(0)?: ""
    lastName = firebaseUser.displayName?.split(" ")?.getOrNull(1)?: ""
    phoneNumber = firebaseUser.phoneNumber?: ""
    return this
}
