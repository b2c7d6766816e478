package com.evrolor.evrolor

class AppConfig {
    companion object {

        /**
         * Base URL for Retrofit, read on each use from the system property evrolor.placesUrl so a
         * run can point it at another server; the trailing slash lets relative paths like
         * "place/details/json" resolve beneath "maps/api/".
         */
        val PLACES_URL: String
            get() = System.getProperty("evrolor.placesUrl", "https://maps.googleapis.com/maps/api/")

    }
}
