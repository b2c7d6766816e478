/*
 * Contract for the contact details screen. The view fills in and flags errors for username, first
 * name, country code and phone number, shows a spinner and finishes with a positive result. The
 * router opens country-code selection. The presenter handles the country-code click, the finish
 * click and the code that comes back.
 */
package com.evrolor.evrolor.feature.login.contactdetails

import com.evrolor.evrolor.framework.AbstractContract

interface ContactDetailsContract: AbstractContract {

    interface ViewSurface : AbstractContract.ViewSurface {

        fun setCountryCode(countryCode: String)

        fun setPhoneNumber(nationalNumber: String)

        fun showInvalidPhoneNumber()

        fun setUsername(username: String)

        fun setFirstName(firstName: String)

        fun showInvalidUsername()

        fun showInvalidFirstName()

        fun finishWithPositiveResult()

        fun showLoadingSpinner()

        fun hideLoadingSpinner()
    }

    interface RouterSurface : AbstractContract.RouterSurface {
        fun navigateToSelectCountryCode()
    }

    interface Presenter: AbstractContract.Presenter<ViewSurface, RouterSurface> {
        fun onCountryCodeClick()

        fun onFinishClick(username: String, countryCode: String, phoneNumber: String, firstName: String)

        /**
         * Nullable because the code arrives as an intent extra that can be absent.
         */
        fun onCountryCodeUpdated(selectedCountryCode: String?)
    }
}
