/*
 * Maps a venue response to a sorted list of Venue objects. Each item is converted with
 * VenueMapper.
 */
package com.evrolor.evrolor.domain.mapper

import com.evrolor.evrolor.BuildConfig
import com.evrolor.evrolor.data.model.response.VenueResponse
import com.evrolor.evrolor.domain.model.Venue

class VenueListMapper {

    companion object {

        fun map(venueResponse: VenueResponse): List<Venue> {
            val venueList: MutableList<Venue> = arrayListOf()
            // Debug builds keep hidden venues, and other builds drop every item whose isHidden is
            // true.
            if (BuildConfig.DEBUG_MODE) {
                venueResponse.responseList.forEach {
                    venueList.add(VenueMapper.map(it))
                }
            } else {
                venueResponse.responseList.filter {
                    !it.isHidden
                }.forEach {
                    venueList.add(VenueMapper.map(it))
                }
            }
            // Higher currentListCount comes first, because it is negated. Online venues come
            // before offline ones, since false sorts before true, and then the order is by name.
            // For example, counts 3 and 5 put the 5 venue first.
            return venueList.sortedWith(compareBy({ -it.currentListCount }, { !it.isOnline }, { it.name }))
        }
    }
}
