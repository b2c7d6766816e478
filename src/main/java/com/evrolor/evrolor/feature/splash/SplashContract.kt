/*
 * Defines the splash screen contract: the presenter learns when the minimum animation time has
 * passed, the router opens home, and the view plays the welcome animation.
 */
package com.evrolor.evrolor.feature.splash

import com.evrolor.evrolor.framework.AbstractContract

interface SplashContract : AbstractContract {
    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {
        fun onMinimumAnimationCompleted()
    }

    interface RouterSurface : AbstractContract.RouterSurface {
        fun navigateToHomeScreen()
    }

    interface ViewSurface : AbstractContract.ViewSurface {
        fun showWelcomeAnimation()
    }
}
