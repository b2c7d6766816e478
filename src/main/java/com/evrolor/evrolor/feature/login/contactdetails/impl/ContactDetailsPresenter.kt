package com.evrolor.evrolor.feature.login.contactdetails.impl

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.login.contactdetails.ContactDetailsContract
import com.evrolor.evrolor.framework.BasePresenter
import com.evrolor.evrolor.util.isValidPhoneNumber
import javax.inject.Inject

/**
 * The class that is responsible for central brain and data of Contact Details screen.
 *
 * @property[userRepository] instance of user repository.
 */
class ContactDetailsPresenter @Inject constructor(
        private val userRepository: UserRepository
) : BasePresenter<ContactDetailsContract.ViewSurface, ContactDetailsContract.RouterSurface>(), ContactDetailsContract.Presenter {

    /**
     * Lets refreshView choose between loading the stored user and only redrawing the new country
     * code.
     */
    private var presenterState: PresenterState = PresenterState.IDLE
    /**
     * Default code, used until the user chooses another from the country list.
     */
    private var countryCode: String? = "+61"

    /**
     * Redirects user to country list screen.
     *
     * @see [ContactDetailsContract.RouterSurface.navigateToSelectCountryCode]
     */
    override fun onCountryCodeClick() {
        routerSurface?.navigateToSelectCountryCode()
    }

    /**
     * Process user registration request.
     *
     * @param[username] available username to be associated with user.
     * @param[countryCode] country-code entered by user.
     * @param[phoneNumber] phone number entered by user. {Please note that this is
     * not the full phone number including country-code}.
     * @param[firstName] first name of the user.
     */
    override fun onFinishClick(username: String, countryCode: String, phoneNumber: String, firstName: String) {
        // Checks run in order username, first name, phone, and only the first failure is shown.
        if (isValidUserName(username)) {
            if(isValidFirstName(firstName)) {
                // The code and the national number are joined without a separator, so "+61" and
                // "412345678" become "+61412345678".
                if (isValidPhoneNumber(countryCode.plus(phoneNumber))) {
                    viewSurface?.showLoadingSpinner()
                    registerUser(username, firstName, countryCode.plus(phoneNumber))
                } else {
                    viewSurface?.showInvalidPhoneNumber()
                }
            } else {
                viewSurface?.showInvalidFirstName()
            }
        } else {
            viewSurface?.showInvalidUsername()
        }
    }

    /**
     * Receives updated country code from RouterSurface and stores it along with the new state.
     *
     * @param[selectedCountryCode] newly received country code from RouterSurface.
     */
    override fun onCountryCodeUpdated(selectedCountryCode: String?) {
        // After this, refreshView stops reloading the stored user, so the new code is not
        // overwritten by the saved phone number.
        presenterState = PresenterState.COUNTRY_CODE_UPDATED
        countryCode = selectedCountryCode
    }

    /**
     * Checks if user entered valid first name.
     */
    private fun isValidFirstName(firstName: String): Boolean {
        // Needs at least three characters; the isNotEmpty check is already covered by the length
        // test.
        return firstName.isNotEmpty() && firstName.length > 2
    }

    /**
     * Updates the user's contact details to complete user registration.
     *
     * @param[username] username to be associated with the registrant.
     * @param[firstName] first name of the registrant.
     * @param[contactNumber] user's contact number.
     */
    private fun registerUser(username: String, firstName: String, contactNumber: String) {
        userRepository.updateEvrolorUserContactDetails(
                username = username,
                firstName = firstName,
                lastName = userRepository.getCurrentEvrolorUser()?.lastName ?: "",
                email = userRepository.getCurrentEvrolorUser()?.email ?: "",
                phoneNumber = contactNumber
        ) {
            viewSurface?.hideLoadingSpinner()
            viewSurface?.finishWithPositiveResult()
        }
    }

    /**
     * Checks if user entered valid user name.
     */
    private fun isValidUserName(username: String): Boolean {
        return username.isNotEmpty() && username.length > 2
    }

    /**
     * Redraws ViewSurface according to the current presenter state.
     *
     * @see [ContactDetailsContract.Presenter.refreshView]
     */
    override fun refreshView(viewSurface: ContactDetailsContract.ViewSurface) {
        when(presenterState) {
            PresenterState.IDLE -> {
                // With no current user, fields are left as the layout provides them.
                userRepository.getCurrentEvrolorUser()?.let {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    try {
                        // A null region means the stored number must be in international "+"
                        // format or parsing fails.
                        val phoneNumber = phoneUtil.parse(it.phoneNumber, null)
                        // The parsed code is numeric, so "+" is added again, giving "+61" for
                        // Australia.
                        this.viewSurface?.setCountryCode("+${phoneNumber.countryCode}")
                        this.viewSurface?.setPhoneNumber(phoneNumber.nationalNumber.toString())
                    } catch(exception: NumberParseException) {
                        //Ignore.
                    }
                    // Username and first name are still filled even when the phone number cannot
                    // be parsed.
                    this.viewSurface?.setUsername(it.username)
                    this.viewSurface?.setFirstName(it.firstName)
                }
            }
            PresenterState.COUNTRY_CODE_UPDATED -> {
                // Assumes the country list returned a non-null code; a missing extra throws here.
                this.viewSurface?.setCountryCode(countryCode!!)
            }
        }
    }

    /**
     * Presenter state to maintain view while switching between activities.
     *
     * @property[IDLE] indicates that user has not updated or modified any data on view.
     * @property[COUNTRY_CODE_UPDATED] indicates that user has updated country code from country list screen.
     */
    enum class PresenterState {
        IDLE,
        COUNTRY_CODE_UPDATED
    }
}
