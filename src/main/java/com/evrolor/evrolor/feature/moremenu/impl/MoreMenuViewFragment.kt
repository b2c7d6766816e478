/*
 * Hosts the more-menu screen inside HomeActivity and acts as both view surface and router for its
 * presenter. The component returned by createComponent supplies the presenter and performs
 * injection. onBound then wires every button to a presenter callback. The presenter answers by
 * asking this fragment to open email or share choosers, start other activities, or hide the
 * profile picture. Login and contact-details screens are started for a result, and a successful
 * return tells HomeActivity to show the venue list.
 */
package com.evrolor.evrolor.feature.moremenu.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.home._impl.HomeActivity
import com.evrolor.evrolor.feature.howitworks.impl.HowItWorksActivity
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsActivity
import com.evrolor.evrolor.feature.login.impl.LoginActivity
import com.evrolor.evrolor.feature.moremenu.MoreMenuContract
import com.evrolor.evrolor.feature.moremenu._di.DaggerMoreMenuComponent
import com.evrolor.evrolor.feature.moremenu._di.MoreMenuComponent
import com.evrolor.evrolor.feature.moremenu._di.MoreMenuModule
import com.evrolor.evrolor.feature.profile.impl.ProfileActivity
import com.evrolor.evrolor.framework.BaseFragment

/**
 * onActivityResult matches these request codes to recognise returns from the contact-details and
 * login screens; both codes get the same handling.
 */
private const val REQUEST_CONTACT_DETAILS = 20
private const val REQUEST_LOGIN = 30

class MoreMenuViewFragment :
	BaseFragment<MoreMenuContract.Presenter, MoreMenuContract.RouterSurface, MoreMenuContract.ViewSurface, MoreMenuComponent>(),
	MoreMenuContract.ViewSurface, MoreMenuContract.RouterSurface{

	// region MoreMenuContract.ViewSurface functions
	override fun removeUserProfilePic(){
		// Clears the image through the host activity, so this view assumes it is hosted by
		// HomeActivity; with no activity attached, nothing happens.
		activity?.let {
			(it as HomeActivity).removeProfileImage()
		}
	}

	override fun navigateToHowItWorks(){
		// When the fragment has no context, the navigation is dropped silently; navigateToProfile
		// and navigateToLogin behave the same way.
		context?.let {
			startActivity(HowItWorksActivity.newIntent(it))
		}
	}
	//endregion

	//region BaseFragment functions

	override fun getLayoutRes(): Int = R.layout.fragment_view_more_menu

	override fun createPresenter(component: MoreMenuComponent): MoreMenuContract.Presenter {
		return component.getPresenter()
	}

	override fun doInjection(component: MoreMenuComponent) {
		component.inject(this)
	}

	/**
	 * Builds a fresh component from the shared application component and a new module;
	 * createPresenter and doInjection both receive the component returned here.
	 */
	override fun createComponent(): MoreMenuComponent {
		return DaggerMoreMenuComponent.builder()
			.applicationComponent(applicationComponent)
			.moreMenuModule(MoreMenuModule())
			.build()
	}

	override fun onBound() {
		super.onBound()
		
		// Every button forwards straight to the presenter, which decides the action; view is
		// force-unwrapped, so this must run only while the fragment's view exists.
		view!!.findViewById<Button>(R.id.btn_profile).setOnClickListener { presenter.onProfileClicked() }
		view!!.findViewById<Button>(R.id.btn_contact).setOnClickListener { presenter.onContactClicked() }
		view!!.findViewById<Button>(R.id.btn_how_it_works).setOnClickListener { presenter.onHowItWorksClicked() }
		view!!.findViewById<Button>(R.id.btn_share).setOnClickListener { presenter.onShareClicked() }

		view!!.findViewById<Button>(R.id.btn_suggest_venue).setOnClickListener { presenter.onSuggestVenueClicked() }
		view!!.findViewById<ImageButton>(R.id.btn_facebook).setOnClickListener { presenter.onFacebookClicked() }
		view!!.findViewById<ImageButton>(R.id.btn_instagram).setOnClickListener { presenter.onInstagramClicked() }
		view!!.findViewById<ImageButton>(R.id.btn_twitter).setOnClickListener { presenter.onTwitterClicked() }

		// Fills the version label from the format string with version name 1.0 and code 12,
		// matching the values in the presenter's contact email.
		view!!.findViewById<TextView>(R.id.txt_version_info).text = this.getString(R.string.format_version_info, "1.0", 12)
	}

	override fun showImplicitEmailIntentForMessage(toEmail: String, message: String, title: String) {
		// ACTION_SENDTO with a mailto URI limits handlers to email apps; the recipient comes from
		// the URI and the message is passed as body text.
		val emailIntent = Intent(Intent.ACTION_SENDTO)
		emailIntent.type = "message/rfc822"
		emailIntent.data = Uri.parse("mailto:" + toEmail)
		emailIntent.putExtra(Intent.EXTRA_TEXT, message)

		// Wrapping the intent in a chooser shows the app list under the given title each time,
		// instead of going straight to a default handler.
		startActivity(Intent.createChooser(emailIntent, title))
	}

	override fun showImplicitIntentForShare(content: String) {
		// A plain-text send lets any sharing app receive the content; the chooser title is fixed
		// here rather than passed in by the presenter.
		val sharingIntent = Intent(Intent.ACTION_SEND)
		sharingIntent.type = "text/plain"
		sharingIntent.putExtra(Intent.EXTRA_TEXT, content)

		startActivity(Intent.createChooser(sharingIntent, "Spread the word"))
	}
	//endregion

	//region ContactDetailsActivity/LoginActivity functions
	override fun navigateToProfile() {
		context?.let {
			startActivity(ProfileActivity.newIntent(it))
		}
	}
	override fun navigateToContactDetails() {
		// Started for a result so that a completed contact-details flow is caught in
		// onActivityResult under REQUEST_CONTACT_DETAILS.
		startActivityForResult(ContactDetailsActivity.newIntent(context!!), REQUEST_CONTACT_DETAILS)
	}
	override fun navigateToLogin() {
		context?.let {
			startActivityForResult(LoginActivity.newIntent(it), REQUEST_LOGIN)
		}
	}

	/*
		ContactDetailsActivity and LoginActivity backs to this activity hence delegate it to HomeActivity
	*/
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only RESULT_OK from either flow moves HomeActivity to the venue list; cancelled returns
		// and other request codes pass on to super unchanged.
		when(requestCode){
			REQUEST_CONTACT_DETAILS, REQUEST_LOGIN -> {
				if(resultCode == Activity.RESULT_OK){
					(activity as HomeActivity).navigateToVenueList()
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data)
	}
	//endregion
}
