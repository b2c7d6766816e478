/*
 * Declares the home screen's three roles: the presenter takes the profile tap, the router opens
 * the profile page, and the view shows the profile image or an update prompt.
 */
package com.evrolor.evrolor.feature.home

import com.evrolor.evrolor.framework.AbstractContract

interface HomeContract : AbstractContract {
    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {
        fun profileClicked()
    }

    interface RouterSurface : AbstractContract.RouterSurface {
        fun navigateToProfilePage()
    }

    interface ViewSurface : AbstractContract.ViewSurface {
        fun loadUserProfileImage(url: String)
        fun promptUpdateMessage(title: String?, body: String?, positiveButtonText: String?)
    }
}
