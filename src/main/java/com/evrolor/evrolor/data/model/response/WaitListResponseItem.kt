/*
 * Holds one waiting-list entry in mutable fields, most of them nullable, and can flatten it into a
 * map keyed by property name.
 */
package com.evrolor.evrolor.data.model.response

data class WaitListResponseItem(
    var bookingType: String? = null,
    var firstName: String? = null,
    var numberOfPeople: String? = null,
    var username: String? = null,
    var time: Long = 0,
    var status: String? = null,
    var mobile: String? = null,
    var specialRequest: String? = null,
    var notificationToken: String = "",
    var estimatedTime: Long = 0L,
    var expired: Long = 0L,
    var userId: String? = null
) {
    /**
     * Builds a new map on each call. expired and userId are left out, so only ten of the twelve
     * properties appear, and null fields stay as null values.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "bookingType" to bookingType,
            "firstName" to firstName,
            "numberOfPeople" to numberOfPeople,
            "username" to username,
            "time" to time,
            "status" to status,
            "mobile" to mobile,
            "specialRequest" to specialRequest,
            "notificationToken" to notificationToken,
            "estimatedTime" to estimatedTime
        )
    }
}
