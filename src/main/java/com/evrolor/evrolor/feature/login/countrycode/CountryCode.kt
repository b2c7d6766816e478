/*
 * Describes one country entry by name, dial code and code, plus a string key constant.
 */
package com.evrolor.evrolor.feature.login.countrycode

data class CountryCode(val name: String, val dial_code: String, val code: String) {

}

const val RESULT_COUNTRY_CODE = "RESULT_COUNTRY_CODE"
