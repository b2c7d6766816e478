package com.evrolor.evrolor.data.model.response

/**
 * One venue node of the database. Every field has a default, so an instance can be built with no
 * arguments and filled in field by field; the id is not stored in the node but set from its key.
 */
data class VenueResponseItem(
    var id: String = "",
    var name: String = "",
    var listEnabled: Boolean = false,
    var currentListCount: String = "",
    var estimatedTime: String = "",
    var imageURLv1: String = "",
    var placeID: String = "",
    var facebook: String = "",
    var instagram: String = "",
    var twitter: String = "",
    var tablePerMinute: Double = 0.0,
    var maxNumberOfPeople: Int = 0,
    var isHidden: Boolean = false
)
