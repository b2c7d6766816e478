package com.evrolor.evrolor.data.model.request

/**
 * Every field has a default, so an instance can be built empty and filled in place by mapFrom.
 */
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
