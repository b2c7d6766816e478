/*
 * Fetches place details asynchronously through Retrofit and reports the result to an optional
 * venue listener. A usable response is mapped by PlaceDetailsMapper and passed to onSuccess, while
 * rejected responses and transport failures both call onFailure.
 */
package com.evrolor.evrolor.data.service.impl

import com.evrolor.evrolor.data.api.PlaceDetailsApi
import com.evrolor.evrolor.data.model.response.PlaceDetailsResponse
import com.evrolor.evrolor.data.service.PlaceDetailsService
import com.evrolor.evrolor.domain.mapper.PlaceDetailsMapper
import com.evrolor.evrolor.domain.repository.VenueRepository
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlaceDetailsServiceImpl @Inject constructor(
    private val placeDetailsApi: PlaceDetailsApi
) : PlaceDetailsService {
    override fun fetchPlaceInfoById(placeId: String, listener: VenueRepository.VenuePlaceInfoListener?) {
        placeDetailsApi.getPlaceDetailsById(placeId).enqueue(object : Callback<PlaceDetailsResponse> {
            override fun onResponse(
                call: Call<PlaceDetailsResponse>?,
                response: Response<PlaceDetailsResponse>?
            ) {
                // A null response calls neither listener method.
                response?.let {
                    val body = it.body()
                    // Success needs a 2xx code, a non-null body and a status of exactly "OK", so a
                    // 200 with any other status still goes to onFailure.
                    if (it.isSuccessful && body != null && body.status == "OK") {
                        listener?.onSuccess(PlaceDetailsMapper.map(body))
                    } else {
                        listener?.onFailure()
                    }
                }
            }

            // The throwable is dropped, so the listener cannot tell this apart from a rejected
            // response.
            override fun onFailure(call: Call<PlaceDetailsResponse>?, t: Throwable?) {
                listener?.onFailure()
            }

        })
    }
}
