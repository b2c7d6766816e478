/*
 * Turns a place-details response into a VenuePlaceInfo. The website, address and open-now flag are
 * copied as they are, and the opening hours become only today's line from weekday_text.
 */
package com.evrolor.evrolor.domain.mapper

import com.evrolor.evrolor.data.model.response.PlaceDetailsResponse
import com.evrolor.evrolor.domain.model.VenuePlaceInfo

import java.util.Calendar

class PlaceDetailsMapper {

    companion object {

        fun map(placeDetailsResponse: PlaceDetailsResponse): VenuePlaceInfo {
            // When opening_hours is null, timing becomes an empty string and isOpen stays null.
            val timing =
                mapTiming(placeDetailsResponse.result.opening_hours?.weekday_text)
            return VenuePlaceInfo(
                websiteUrl = placeDetailsResponse.result.website,
                openingHours = timing,
                address = placeDetailsResponse.result.formatted_address,
                isOpen = placeDetailsResponse.result.opening_hours?.open_now
            )
        }

        // The weekday list starts with Monday
        private fun mapTiming(weekdayList: List<String>?): String {
            // Calendar numbers Sunday as 1 and Monday as 2, so this converts the day to a
            // Monday-first index: Monday falls to else and gets 0, and Sunday gets 6, the last of
            // seven entries.
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> 6
                Calendar.TUESDAY -> 1
                Calendar.WEDNESDAY -> 2
                Calendar.THURSDAY -> 3
                Calendar.FRIDAY -> 4
                Calendar.SATURDAY -> 5
                else -> 0
            }.let {
                // A null list yields an empty string, and get throws if the list has fewer entries
                // than the index.
                return weekdayList?.get(it) ?: ""
            }
        }
    }
}
