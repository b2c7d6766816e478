/*
 * Holds a user's id, full and split names, email and a nested picture, every field nullable.
 */
package com.evrolor.evrolor.data.model.response

data class FacebookResponse(
        val id: String?,
        val picture: Picture?,
        val name: String?,
        val first_name: String?,
        val email: String?,
        val last_name: String?
)
