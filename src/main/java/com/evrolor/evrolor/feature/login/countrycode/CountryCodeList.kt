/*
 * Wraps a list of CountryCode entries in a single value.
 */
package com.evrolor.evrolor.feature.login.countrycode

data class CountryCodeList(val list: List<CountryCode>)
