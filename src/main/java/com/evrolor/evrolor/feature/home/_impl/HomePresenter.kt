/*
 * Home screen presenter: profile taps go to the profile page when the user is authenticated and to
 * login otherwise. Each view refresh shows the stored profile image if one exists, then may show
 * an update prompt driven by Firebase Remote Config values, at most once per presenter instance.
 */
package com.evrolor.evrolor.feature.home._impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.home.HomeContract
import com.evrolor.evrolor.framework.BasePresenter

import javax.inject.Inject

class HomePresenter @Inject constructor(
    val userRepository: UserRepository, private val firebaseRemoteConfig: FirebaseRemoteConfig
) : BasePresenter<HomeContract.ViewSurface, HomeContract.RouterSurface>(),
    HomeContract.Presenter {

    /**
     * Set after the first prompt so later refreshes on this presenter instance skip it.
     */
    private var wasUpdateDialogShown = false

    override fun profileClicked() {
        if (userRepository.isUserAuthenticated()) {
            routerSurface?.navigateToProfilePage()
        } else {
            routerSurface?.navigateToLogin()
        }
    }

    override fun refreshView(viewSurface: HomeContract.ViewSurface) {
        super.refreshView(viewSurface)

        val userProfileUrl = userRepository.getUserProfileImageUrl()
        // A null or empty URL is skipped, so the current image stays in place.
        if (!userProfileUrl.isNullOrEmpty()) {
            viewSurface.loadUserProfileImage(userProfileUrl)
        }

        showUpdateMessageIfRequired()
    }

    private fun showUpdateMessageIfRequired() {
        // A config value of 13 exceeds 12 and triggers the prompt; 12 or below never does.
        val forceUpdateVersionCode = firebaseRemoteConfig.getString("androidMinVersionCode").toInt()

        // 12 is the version code of this build
        if (forceUpdateVersionCode > 12 && !wasUpdateDialogShown) {
            val positiveButtonText = firebaseRemoteConfig.getString("versionUpdateButtonText")
            val body = firebaseRemoteConfig.getString("versionUpdateBody")
            val title = firebaseRemoteConfig.getString("versionUpdateTitle")

            viewSurface?.promptUpdateMessage(title, body, positiveButtonText)

            wasUpdateDialogShown = true
        }
    }
}
