/*
 * Pairs a non-null Result with a status string; the Result cannot be null.
 */
package com.evrolor.evrolor.data.model.response

data class PlaceDetailsResponse(
        val result: Result,
        val status: String
)
