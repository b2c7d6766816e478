/*
 * Holds a single picture URL string, which may be null.
 */
package com.evrolor.evrolor.data.model.response

data class PictureData(
        val url: String?
)
