package com.evrolor.evrolor

class AppConfig {
    companion object {

        /**
         * Base URL for Retrofit; the trailing slash lets relative paths like "place/details/json"
         * resolve beneath "maps/api/".
         */
        const val PLACES_URL = "https://maps.googleapis.com/maps/api/"

    }
}
