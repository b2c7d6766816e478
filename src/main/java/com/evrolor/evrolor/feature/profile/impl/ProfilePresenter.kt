/*
 * Presenter for the profile screen: it validates and saves contact details through UserRepository
 * and fills the view from the current user. refreshView follows a two-value state. In IDLE it
 * loads the stored user; once a picked country code has arrived, it only re-applies that code.
 * Logout and picker requests go straight to the router.
 */
package com.evrolor.evrolor.feature.profile.impl

import android.util.Patterns

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.profile.ProfileContract
import com.evrolor.evrolor.framework.BasePresenter
import com.evrolor.evrolor.util.isValidPhoneNumber

import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val userRepository: UserRepository
) : BasePresenter<ProfileContract.ViewSurface, ProfileContract.RouterSurface>(), ProfileContract.Presenter {

    private var presenterState = PresenterState.IDLE
    /**
     * Shown by refreshView only after onUserSelectCountryCodeSuccess has set it and switched the
     * state, so this starting value is never displayed here.
     */
    private var countryCode : String? = "+61"

    enum class PresenterState{
        IDLE,
        COUNTRY_CODE_SUCCESS
    }

    override fun onUserLogout() {
        // Logs out first, then closes the screen through the router.
        userRepository.performLogout()
        routerSurface?.navigateBack()
    }

    override fun onUserSelectCountryCode() {
        routerSurface?.navigateToSelectCountryCode()
    }

    override fun onUserSelectCountryCodeSuccess(countryCode: String) {
        this.countryCode = countryCode
        presenterState = PresenterState.COUNTRY_CODE_SUCCESS
    }

    override fun onUserSaveDetails(
        username: String,
        firstName: String,
        lastName: String,
        email: String,
        countryCode : String,
        phoneNumber : String
    ) {
        // Checks stop at the first failure, so one error shows per save, and last name is not
        // checked. The country code parameter, not the stored field, is joined to the number: "+1"
        // and "5550100" are validated and saved as "+15550100".
        if(!isValidName(username)){
            viewSurface?.showUsernameError()
        }else if(!isValidName(firstName)){
            viewSurface?.showFirstnameError()
        }else if(!isValidEmail(email)){
            viewSurface?.showEmailError()
        }else if(!isValidPhoneNumber("$countryCode$phoneNumber")){
            viewSurface?.showPhoneNumberError()
        }else{
            userRepository.updateEvrolorUserContactDetails(
                username,
                firstName,
                lastName,
                email,
                "$countryCode$phoneNumber"
            ){
                // Runs when the repository reports success; the view may be detached by then.
                viewSurface?.showSuccessMessage()
            }
        }
    }

    private fun isValidName(name: String): Boolean {
        // At least three characters: "Al" fails, "Ali" passes.
        return name.isNotEmpty() && name.length > 2
    }

    private fun isValidEmail(email: String): Boolean {
        return if (email.isEmpty()){
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    override fun refreshView(viewSurface: ProfileContract.ViewSurface) {
        when(presenterState){
            PresenterState.IDLE -> {
                userRepository.getCurrentEvrolorUser()?.apply {
                    viewSurface.setEmail(email)
                    viewSurface.setFirstName(firstName)
                    viewSurface.setUsername(username)
                    viewSurface.setLastname(lastName)
                    viewSurface.setProfileImage(userRepository.getUserProfileImageUrl())
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    try {
                        // With no default region, the stored number must start with + and its
                        // country code; a parsed code of 44 is shown as "+44" beside the national
                        // number. On a parse failure both fields stay unchanged.
                        val parsedPhoneNumber = phoneNumberUtil.parse(phoneNumber, null);
                        this@ProfilePresenter.viewSurface?.setCountryCode("+${parsedPhoneNumber.countryCode}")
                        this@ProfilePresenter.viewSurface?.setPhoneNumber("${parsedPhoneNumber.nationalNumber}")
                    }catch(exception: NumberParseException){
                    }
                }
            }
            PresenterState.COUNTRY_CODE_SUCCESS -> {
                this.viewSurface?.setCountryCode(countryCode!!)
            }
        }
    }

}
