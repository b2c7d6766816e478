@file:JvmName("ContactDetailsActivityKt")

package com.evrolor.evrolor.feature.login.contactdetails.impl

/**
 * Request code to handle result in onActivityResult for country code country list screen.
 */
internal const val REQUEST_COUNTRY_CODE = 222
