@file:JvmName("CountryCodeKt")

package com.evrolor.evrolor.feature.login.countrycode

/**
 * Key under which a picked country code is returned to the caller.
 */
const val RESULT_COUNTRY_CODE = "RESULT_COUNTRY_CODE"
