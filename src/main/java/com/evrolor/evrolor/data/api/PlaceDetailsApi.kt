/*
 * Retrofit description of a single Place details lookup that returns a PlaceDetailsResponse.
 */
package com.evrolor.evrolor.data.api

import com.evrolor.evrolor.data.model.response.PlaceDetailsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PlaceDetailsApi {

    companion object {

        private const val API_KEY = "YOUR_API_KEY"
        private const val LANGUAGE_ID = "en-Au"
        private const val QUERY_PLACE_ID = "placeid"
        /**
         * The key and language are fixed in the relative path, and Retrofit appends placeid as a
         * further query parameter, so a call ends with &placeid=<id>.
         */
        private const val BASE_URL = "place/details/json?key=$API_KEY&language=$LANGUAGE_ID"
    }

    @GET(BASE_URL)
    fun getPlaceDetailsById(@Query(QUERY_PLACE_ID) placeId: String): Call<PlaceDetailsResponse>

}
