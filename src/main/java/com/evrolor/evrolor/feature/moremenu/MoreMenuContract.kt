/*
 * Declares the more-menu screen's three roles: a presenter with one callback per menu button, a
 * view surface that hides the profile picture or opens email and share choosers, and a router
 * surface that opens other screens.
 */
package com.evrolor.evrolor.feature.moremenu

import com.evrolor.evrolor.framework.AbstractContract

interface MoreMenuContract : AbstractContract {

	interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {
		fun onProfileClicked()
		fun onContactClicked()
		fun onHowItWorksClicked()
		fun onShareClicked()
		fun onSuggestVenueClicked()
		fun onFacebookClicked()
		fun onInstagramClicked()
		fun onTwitterClicked()
	}

	interface ViewSurface : AbstractContract.ViewSurface {
		fun removeUserProfilePic()
		/**
		 * toEmail becomes the mailto recipient, message the body text and title the chooser
		 * heading, as the fragment builds the intent.
		 */
		fun showImplicitEmailIntentForMessage(toEmail : String, message: String, title: String)
		fun showImplicitIntentForShare(content: String)
	}

	interface RouterSurface : AbstractContract.RouterSurface {
		fun navigateToContactDetails()
		fun navigateToProfile()
		fun navigateToHowItWorks()
	}
}
