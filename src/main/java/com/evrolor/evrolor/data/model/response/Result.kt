/*
 * Holds a place's address, website and opening hours, each of which may be null.
 */
package com.evrolor.evrolor.data.model.response

data class Result(
        val formatted_address: String?,
        val website: String?,
        val opening_hours: OpeningHours?
)
