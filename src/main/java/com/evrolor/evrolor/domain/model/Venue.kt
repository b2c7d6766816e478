/*
 * Immutable venue record combining display details, social links and queue figures; waiting count
 * and waiting time are kept as strings, while list counts are integers.
 */
package com.evrolor.evrolor.domain.model

data class Venue(
    val name: String,
    val isOnline: Boolean,
    val waitingCount: String,
    val isFavourite: Boolean,
    val waitingTime: String,
    val imageUrl: String,
    val placeId: String,
    val facebookUrl: String,
    val instagramUrl: String,
    val twitterUrl: String,
    val venueId: String,
    val tablePerMinute: Double,
    val maxNumberOfPeople: Int,
    val currentListCount: Int,
)
