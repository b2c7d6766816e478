/*
 * Fetches venue place details by id and reports the outcome to an optional listener's success or
 * failure callback.
 */
package com.evrolor.evrolor.domain.repository

import com.evrolor.evrolor.domain.model.VenuePlaceInfo

interface VenueRepository {

    fun fetchVenuePlaceDetailsById(placeId: String, listener: VenuePlaceInfoListener?)

    interface VenuePlaceInfoListener {
        fun onSuccess(venuePlaceInfo: VenuePlaceInfo)
        fun onFailure()
    }

}
