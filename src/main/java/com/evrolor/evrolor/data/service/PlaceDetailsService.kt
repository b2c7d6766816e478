/*
 * Declares an asynchronous lookup of place details by id, reported through a listener.
 */
package com.evrolor.evrolor.data.service

import com.evrolor.evrolor.domain.repository.VenueRepository

interface PlaceDetailsService {
    fun fetchPlaceInfoById(placeId: String, listener: VenueRepository.VenuePlaceInfoListener?)
}
