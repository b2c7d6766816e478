/*
 * Screen where the user enters or confirms username, first name, country code and phone number. It
 * serves as both the view surface and the router surface, so the presenter calls back into it to
 * fill fields, show errors, toggle the spinner and finish. Clicks are passed to the presenter as
 * plain strings read from the widgets. Country selection opens CountryListActivity for a result,
 * and the picked code goes back to the presenter, which rewrites the country-code field when it
 * next refreshes the view. loadingAnimation is assigned in onBound, so the spinner methods only
 * work after binding.
 */
package com.evrolor.evrolor.feature.login.contactdetails.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.support.v7.widget.AppCompatButton
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.login.contactdetails.ContactDetailsContract
import com.evrolor.evrolor.feature.login.contactdetails._di.ContactDetailsComponent
import com.evrolor.evrolor.feature.login.contactdetails._di.ContactDetailsModule
import com.evrolor.evrolor.feature.login.contactdetails._di.DaggerContactDetailsComponent
import com.evrolor.evrolor.feature.login.countrycode.CountryListActivity
import com.evrolor.evrolor.feature.login.countrycode.RESULT_COUNTRY_CODE
import com.evrolor.evrolor.framework.BaseActivity

/**
 * Request code to handle result in onActivityResult for country code country list screen.
 */
internal const val REQUEST_COUNTRY_CODE = 222

/**
 * The class that displays Contact Details screen to user.
 */
class ContactDetailsActivity : BaseActivity
    <ContactDetailsContract.Presenter,
        ContactDetailsContract.RouterSurface,
        ContactDetailsContract.ViewSurface,
        ContactDetailsComponent
    >(), ContactDetailsContract.ViewSurface, ContactDetailsContract.RouterSurface {

    // Assigned in onBound; calling showLoadingSpinner or hideLoadingSpinner earlier throws
    // UninitializedPropertyAccessException.
    lateinit var loadingAnimation: AnimationDrawable

    override fun getLayoutRes() = R.layout.activity_contact_details

    override fun createComponent(): ContactDetailsComponent {
       // The module does not provide UserRepository, so the presenter's repository must come from
       // applicationComponent.
       return DaggerContactDetailsComponent.builder().applicationComponent(applicationComponent).contactDetailsModule(
                ContactDetailsModule()).build()
    }

    override fun doInjection(component: ContactDetailsComponent) {
        component.inject(this)
    }

    // Gives the ContactDetailsPresenter bound in ContactDetailsModule.
    override fun createPresenter(component: ContactDetailsComponent) = component.getPresenter()

    override fun onBound() {
        super.onBound()
        findViewById<TextView>(R.id.txt_country_code).setOnClickListener {
            presenter.onCountryCodeClick()
        }
        // The drawable must be set as the background first; the next line then reads it back and
        // casts it, which assumes loading_animation is an animation-list.
        findViewById<ImageView>(R.id.img_animation_placeholder).setBackgroundResource(R.drawable.loading_animation)
        loadingAnimation = findViewById<ImageView>(R.id.img_animation_placeholder).background as AnimationDrawable
        findViewById<AppCompatButton>(R.id.btn_register).setOnClickListener {
            // Fields are read when the button is clicked. The country code comes from the TextView
            // text, so it is whatever setCountryCode last wrote. The presenter joins it to the
            // phone number before validating.
            presenter.onFinishClick(
                    findViewById<EditText>(R.id.txt_username).text.toString(),
                    findViewById<TextView>(R.id.txt_country_code).text.toString(),
                    findViewById<EditText>(R.id.txt_phone_number).text.toString(),
                    findViewById<EditText>(R.id.txt_firstname).text.toString()
            )
        }
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Runs the inherited back handling, which leaves the result unset, so the caller
                // sees it as a cancel rather than RESULT_OK.
                super@ContactDetailsActivity.onBackPressed()
            }

        })
    }

    override fun setCountryCode(countryCode: String) {
        findViewById<TextView>(R.id.txt_country_code).text = countryCode
    }

    override fun setPhoneNumber(nationalNumber: String) {
        findViewById<EditText>(R.id.txt_phone_number).setText(nationalNumber)
    }

    /**
     * Updates view when phone number entered by user is wrong.
     */
    override fun showInvalidPhoneNumber() {
        // Username, first-name and phone errors all write to this one TextView, so only the latest
        // message is visible.
        findViewById<TextView>(R.id.txt_error_view).text = getString(R.string.error_invalid_phone_number)
    }

    override fun setUsername(username: String) {
        findViewById<EditText>(R.id.txt_username).setText(username)
    }

    override fun setFirstName(firstName: String) {
        findViewById<EditText>(R.id.txt_firstname).setText(firstName)
    }

    /**
     * Updates view when username entered by user is wrong.
     */
    override fun showInvalidUsername() {
        findViewById<TextView>(R.id.txt_error_view).text = getString(R.string.error_invalid_username)
    }

    override fun showInvalidFirstName() {
        findViewById<TextView>(R.id.txt_error_view).text = getString(R.string.error_invalid_first_name)
    }

    /**
     * Finishes this activity and notify parent caller with positive result.
     */
    override fun finishWithPositiveResult() {
        // RESULT_OK lets the activity that started this screen for a result tell completed
        // registration from the back button, which leaves the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun navigateToSelectCountryCode() {
        // Matched in onActivityResult by REQUEST_COUNTRY_CODE (222).
        startActivityForResult(Intent(baseContext, CountryListActivity::class.java), REQUEST_COUNTRY_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled country pick or any other request is ignored, leaving the presenter's stored
        // code and state unchanged.
        if((requestCode == REQUEST_COUNTRY_CODE) && (resultCode == Activity.RESULT_OK)) {
            presenter.onCountryCodeUpdated(data!!.getStringExtra(RESULT_COUNTRY_CODE))
        }
    }

    override fun showLoadingSpinner() {
        findViewById<FrameLayout>(R.id.layout_loader).visibility = View.VISIBLE
        loadingAnimation.start()
    }

    override fun hideLoadingSpinner() {
        // Stopping only when running lets hide be called even if the spinner was never shown.
        if(loadingAnimation.isRunning) {
            loadingAnimation.stop()
        }
        findViewById<FrameLayout>(R.id.layout_loader).visibility = View.GONE
    }

    companion object {
        /**
         * Entry point for other screens that start this one, usually with startActivityForResult,
         * so that finishWithPositiveResult reaches them.
         */
        fun newIntent(context: Context) = Intent(context, ContactDetailsActivity::class.java)
    }
}
