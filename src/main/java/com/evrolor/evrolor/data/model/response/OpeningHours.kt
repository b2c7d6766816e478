/*
 * Holds whether a place is open now, plus a list of weekday text lines; neither field is nullable.
 */
package com.evrolor.evrolor.data.model.response

data class OpeningHours(
        val open_now: Boolean,
        val weekday_text: List<String>
)
