/*
 * Android screen that shows and edits the signed-in user's contact details, acting as both view
 * and router for the profile presenter. BaseActivity hooks build the Dagger component, inject the
 * activity and take the presenter from it; onBound then wires the toolbar and click listeners.
 * User actions go to the presenter, which calls back the setters, error methods and navigation
 * here. The country picker runs as a separate activity whose result returns through
 * onActivityResult.
 */
package com.evrolor.evrolor.feature.profile.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.squareup.picasso.Picasso
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.login.countrycode.CountryListActivity
import com.evrolor.evrolor.feature.login.countrycode.RESULT_COUNTRY_CODE
import com.evrolor.evrolor.feature.profile.ProfileContract
import com.evrolor.evrolor.feature.profile._di.DaggerProfileComponent
import com.evrolor.evrolor.feature.profile._di.ProfileComponent
import com.evrolor.evrolor.feature.profile._di.ProfileModule
import com.evrolor.evrolor.framework.BaseActivity

import kotlinx.android.synthetic.main.activity_profile.*

class ProfileActivity : BaseActivity<
        ProfileContract.Presenter,
        ProfileContract.RouterSurface,
        ProfileContract.ViewSurface,
        ProfileComponent>(),
    ProfileContract.ViewSurface, ProfileContract.RouterSurface{

    override fun getLayoutRes(): Int = R.layout.activity_profile

    override fun createPresenter(component: ProfileComponent): ProfileContract.Presenter {
        return component.presenter
    }

    override fun doInjection(component: ProfileComponent) {
        component.inject(this)
    }

    // Built on the application component supplied by BaseActivity; a fresh ProfileModule supplies
    // the presenter binding.
    override fun createComponent(): ProfileComponent {
        return DaggerProfileComponent.builder()
            .applicationComponent(applicationComponent)
            .profileModule(ProfileModule())
            .build()
    }

    override fun onBound() {
        super.onBound()
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Tapping the country code field asks the presenter, which routes back to
        // navigateToSelectCountryCode to open the picker.
        txt_country_code.setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view : View) {
                    presenter.onUserSelectCountryCode()
                }
            }
        )
        btn_save.setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Sends every field as plain text, country code and phone number separately;
                    // the presenter validates and joins them.
                    presenter.onUserSaveDetails(
                    txt_username.text.toString(),
                    txt_first_name.text.toString(),
                    txt_last_name.text.toString(),
                    txt_email.text.toString(),
                    txt_country_code.text.toString(),
                    txt_phone_number.text.toString()
                    )
                }
            })
    }

    override fun showSuccessMessage() {
        showToast("Your contact information has been successfully updated")
    }

    override fun navigateBack() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile_menu, menu)
        return true
    }

    // Sign out hands off to the presenter, which logs out and then calls navigateBack; the toolbar
    // up arrow acts like the back button; other items fall through to the default handling.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when(item?.itemId){
            R.id.menu_sign_out -> {
                presenter.onUserLogout()
                // This return leaves the function directly instead of yielding the when value; the
                // result is true either way.
                return true
            }
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun setProfileImage(url: String?){
        // A null or empty url leaves the current image as it is; otherwise Picasso loads it,
        // showing ic_user while loading, with no fade-in.
        url?.apply {
            if(this.isNotEmpty()){
                Picasso.get()
                    .load(this)
                    .placeholder(R.drawable.ic_user)
                    .noFade()
                    .into(img_profile_icon)
            }
        }
    }

    override fun setUsername(username: String?) {
        txt_username.setText(username)
    }

    override fun showUsernameError() {
        txt_username.error = getString(R.string.error_invalid_username)
    }

    override fun setFirstName(firstName: String?) {
        txt_first_name.setText(firstName)
    }

    override fun showFirstnameError() {
        txt_first_name.error = getString(R.string.error_invalid_first_name)
    }

    override fun setLastname(lastName: String) {
        txt_last_name.setText(lastName)
    }

    override fun setEmail(email: String?) {
        txt_email.setText(email)
    }

    override fun showEmailError() {
        txt_email.error = getString(R.string.error_invalid_email)
    }

    override fun setCountryCode(countryCode: String) {
        txt_country_code.setText(countryCode)
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        txt_phone_number.setText(phoneNumber)
    }

    override fun showPhoneNumberError() {
        txt_phone_number.error = getString(R.string.error_invalid_phone_number)
    }

    // Started for a result so the chosen code comes back through onActivityResult under
    // REQUEST_COUNTRY_LIST.
    override fun navigateToSelectCountryCode() {
        startActivityForResult(Intent(this@ProfileActivity, CountryListActivity::class.java),
            REQUEST_COUNTRY_LIST
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            REQUEST_COUNTRY_LIST-> {
                // Only a confirmed pick is forwarded, and a cancel keeps the previous code; the
                // presenter stores the code and shows it on its next refreshView.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onUserSelectCountryCodeSuccess(data!!.getStringExtra(RESULT_COUNTRY_CODE))
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Request code that matches the country list result to this screen in onActivityResult.
         */
        private const val REQUEST_COUNTRY_LIST = 1110

        /**
         * Intent that starts this screen; it carries no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }
}
