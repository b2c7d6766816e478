package com.evrolor.evrolor.feature.splash._impl

import com.evrolor.evrolor.BuildConfig
import com.evrolor.evrolor.domain.repository.UserRepository
import com.evrolor.evrolor.feature.splash.SplashContract
import com.evrolor.evrolor.framework.BasePresenter

import javax.inject.Inject

class SplashPresenter @Inject constructor(private val userRepository: UserRepository) : BasePresenter<SplashContract.ViewSurface, SplashContract.RouterSurface>(), SplashContract.Presenter {
    /**
     * Cleared only by reset(); navigation waits until user setup has finished.
     */
    private var startupFlowInProgress: Boolean = true
    /**
     * Set once the animation timer has fired, so a setup that ends later navigates from reset().
     */
    private var minimumAnimationCompleted: Boolean = false

    override fun refreshView(viewSurface: SplashContract.ViewSurface) {
        viewSurface.showWelcomeAnimation()
        // An authenticated user gets a Evrolor user created if absent before startup counts as
        // done; reset runs as the completion callback.
        if (userRepository.isUserAuthenticated()) {
            userRepository.createEvrolorUserIfNotPresent({ reset() })
        } else {
            reset()
        }
    }

    override fun onMinimumAnimationCompleted() {
        // Navigation happens here only when the timer fires after setup has finished; otherwise
        // reset() navigates once setup ends.
        minimumAnimationCompleted = true
        if (!startupFlowInProgress) {
            routerSurface?.navigateToHomeScreen()
        }
    }

    private fun reset() {
        startupFlowInProgress = false
        // In debug mode, navigation happens as soon as setup ends, without waiting for the timer;
        // otherwise it happens now only if the timer has already fired.
        if (BuildConfig.DEBUG_MODE || minimumAnimationCompleted) {
            onMinimumAnimationCompleted()
        }
    }
}
