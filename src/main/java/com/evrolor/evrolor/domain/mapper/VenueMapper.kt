/*
 * Copies one VenueResponseItem field by field into a domain Venue, renaming fields along the way.
 * VenueListMapper calls it once for each listed item.
 */
package com.evrolor.evrolor.domain.mapper

import com.evrolor.evrolor.data.model.response.VenueResponseItem
import com.evrolor.evrolor.domain.model.Venue

class VenueMapper {

    companion object {

        /**
         * Builds a Venue from one response item; a mapped venue is never a favourite.
         */
        fun map(venueResponseItem: VenueResponseItem): Venue {
            // currentListCount arrives as text. waitingCount keeps the raw string, while the
            // Venue's currentListCount parses it and falls back to 0 for anything non-numeric. For
            // example, "12" gives 12, and "" or "n/a" gives 0.
            return Venue(
                name = venueResponseItem.name,
                isOnline = venueResponseItem.listEnabled,
                waitingCount = venueResponseItem.currentListCount,
                isFavourite = false,
                waitingTime = venueResponseItem.estimatedTime,
                imageUrl = venueResponseItem.imageURLv1,
                placeId = venueResponseItem.placeID,
                facebookUrl = venueResponseItem.facebook,
                instagramUrl = venueResponseItem.instagram,
                twitterUrl = venueResponseItem.twitter,
                venueId = venueResponseItem.id,
                tablePerMinute = venueResponseItem.tablePerMinute,
                maxNumberOfPeople = venueResponseItem.maxNumberOfPeople,
                currentListCount = if (venueResponseItem.currentListCount.toIntOrNull() != null) venueResponseItem.currentListCount.toInt() else 0,
            )
        }
    }
}
