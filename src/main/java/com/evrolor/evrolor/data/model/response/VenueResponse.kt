/*
 * Wraps a mutable ArrayList of VenueResponseItem entries, which may be empty.
 */
package com.evrolor.evrolor.data.model.response

data class VenueResponse(
        val responseList: ArrayList<VenueResponseItem>
)
