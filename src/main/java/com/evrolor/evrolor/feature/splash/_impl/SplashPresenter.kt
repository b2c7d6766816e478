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
        // Navigation happens only when the timer fires after setup has finished.
        if (!startupFlowInProgress) {
            routerSurface?.navigateToHomeScreen()
        }
    }

    private fun reset() {
        startupFlowInProgress = false
        // In debug mode, navigation happens as soon as setup ends, without waiting for the timer.
        if (BuildConfig.DEBUG_MODE) {
            onMinimumAnimationCompleted()
        }
    }
}
