/*
 * Sets the contract between a screen and its presenter. The screen provides both surfaces, and the
 * presenter is bound to them, refreshed, finished and initialised as the screen's lifecycle moves.
 */
package com.evrolor.evrolor.framework

import android.support.annotation.StringRes

interface AbstractContract {
    interface ViewSurface {
        fun navigateToBrowser(url: String)
        fun showProgressDialog(@StringRes titleId: Int, @StringRes messageId: Int)
    }

    interface RouterSurface {
        fun navigateToLogin()
    }

    interface Presenter<in ViewSurfaceT : ViewSurface, in RouterSurfaceT : RouterSurface> {
        fun bind(viewSurface: ViewSurfaceT?, routerSurface: RouterSurfaceT?)
        fun refreshView()
        fun finish()
        fun onInitialise()
    }
}
