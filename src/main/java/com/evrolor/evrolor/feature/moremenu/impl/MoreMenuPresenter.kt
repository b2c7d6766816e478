/*
 * Handles the more-menu screen's button presses and decides what each one does, reading login
 * state from UserRepository. Navigation goes through the router surface, while choosers and
 * browser pages go through the view surface. Both surfaces are reached with safe calls, so a press
 * while no surface is attached does nothing. Email and share texts are built here and passed to
 * the view as plain strings.
 */
package com.evrolor.evrolor.feature.moremenu.impl

import com.evrolor.evrolor.domain.model.CurrentEvrolorUserStatus
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.moremenu.MoreMenuContract
import com.evrolor.evrolor.framework.BasePresenter
import javax.inject.Inject

class MoreMenuPresenter @Inject
constructor(private val userRepository: UserRepository) :
	BasePresenter<MoreMenuContract.ViewSurface, MoreMenuContract.RouterSurface>(),
	MoreMenuContract.Presenter {

	// region MoreMenuContract.Presenter functions

	override fun onProfileClicked() {
		// Routes by login status: a fully logged-in user goes to the profile, a logged-out user
		// goes to login, and a partially logged-in user must first finish contact details.
		when(userRepository.getCurrentEvrolorUserStatus()){
			CurrentEvrolorUserStatus.LOGGED_IN -> {
				routerSurface?.navigateToProfile()
			}
			CurrentEvrolorUserStatus.LOGGED_OUT -> {
				routerSurface?.navigateToLogin()
			}
			CurrentEvrolorUserStatus.PARTIALLY_LOGGED_IN -> {
				routerSurface?.navigateToContactDetails()
			}
		}
	}

	override fun onContactClicked() {
		val toEmail = "hello@queuepal.example"
		val title = "Send email"
		// The body carries version code 12 and version name 1.0, the same values the fragment
		// shows in its version label.
		val message = "Version code : 12\nVersion name : 1.0"

		viewSurface?.showImplicitEmailIntentForMessage(toEmail, message, title)
	}

	override fun onHowItWorksClicked() {
		routerSurface?.navigateToHowItWorks()
	}

	override fun onShareClicked() {
		val content = "Check out this new app queuepal. #waitingstinks\nwww.queuepal.example"
		viewSurface?.showImplicitIntentForShare(content)
	}

	override fun onSuggestVenueClicked() {
		val toEmail = "hello@queuepal.example"
		val title = "Send email"
		// The blank labelled fields give the user a template to fill in before sending.
		val message = "Venue Name : \nSuburb : \nUsername : "
		viewSurface?.showImplicitEmailIntentForMessage(toEmail, message, title)
	}

	override fun onFacebookClicked() {
		// Each social button opens its fixed page in a browser through the view surface.
		viewSurface?.navigateToBrowser("https://www.facebook.com/queuepalapp/")
	}

	override fun onInstagramClicked() {
		viewSurface?.navigateToBrowser("https://www.instagram.com/queuepalapp/")
	}

	override fun onTwitterClicked() {
		viewSurface?.navigateToBrowser("https://www.twitter.com/queuepalapp/")
	}

	override fun refreshView(viewSurface: MoreMenuContract.ViewSurface) {
		// Only removes the picture for unauthenticated users; authenticated users get no call
		// here, so this method never restores a picture that was removed.
		if (!userRepository.isUserAuthenticated()) {
			viewSurface.removeUserProfilePic()
		}
	}
	//endregion

}
