/*
 * Answers venue place-detail lookups by handing each place id and its optional listener unchanged
 * to the injected PlaceDetailsService.
 */
package com.evrolor.evrolor.data.manager

import com.evrolor.evrolor.data.service.PlaceDetailsService
import com.evrolor.evrolor.domain.repository.VenueRepository
import javax.inject.Inject

class VenueManager @Inject constructor(private val placeDetailsService: PlaceDetailsService) :
    VenueRepository {

    override fun fetchVenuePlaceDetailsById(
        placeId: String,
        listener: VenueRepository.VenuePlaceInfoListener?
    ) {
        placeDetailsService.fetchPlaceInfoById(placeId, listener)
    }
}
