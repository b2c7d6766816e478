/*
 * Defines the three roles of the profile screen. The presenter receives user actions. It drives
 * the screen through the view surface, which fills and flags the form fields, and through the
 * router surface, which leaves the screen or opens the country code picker.
 */
package com.evrolor.evrolor.feature.profile

import com.evrolor.evrolor.framework.AbstractContract

interface ProfileContract : AbstractContract {

    interface RouterSurface : AbstractContract.RouterSurface{
        fun navigateBack()
        fun navigateToSelectCountryCode()
    }

    interface ViewSurface : AbstractContract.ViewSurface{
        fun setUsername(username: String?)
        fun showUsernameError()
        fun setFirstName(firstName: String?)
        fun showFirstnameError()
        fun setLastname(lastName : String)
        fun setEmail(email: String?)
        fun showEmailError()
        fun setCountryCode(countryCode : String)
        fun setPhoneNumber(phoneNumber : String?)
        fun showPhoneNumberError()
        fun showSuccessMessage()
        fun setProfileImage(url: String?)
    }

    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface>{
        fun onUserSelectCountryCode()
        fun onUserSelectCountryCodeSuccess(countryCode: String)
        fun onUserLogout()
        /**
         * Takes every form field as raw text, with country code and phone number passed
         * separately.
         */
        fun onUserSaveDetails(
            username: String,
            firstName: String,
            lastName: String,
            email: String,
            countryCode : String,
            phoneNumber : String
        )
    }
}
