/*
 * Wraps an optional PictureData, so reaching the URL means two null checks.
 */
package com.evrolor.evrolor.data.model.response

data class Picture(
        val data: PictureData?
)
