/*
 * Venue place details where every field is nullable; isOpen is false when omitted.
 */
package com.evrolor.evrolor.domain.model

data class  VenuePlaceInfo(
    val websiteUrl: String?,
    val openingHours: String?,
    val address: String?,
    val isOpen: Boolean? = false
)
