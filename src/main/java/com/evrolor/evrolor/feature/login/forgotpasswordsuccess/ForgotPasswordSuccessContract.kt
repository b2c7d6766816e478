/*
 * Contract for the forgot-password-success screen, naming its presenter, view and router types,
 * none of which add members beyond AbstractContract.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess

import com.evrolor.evrolor.framework.AbstractContract

interface ForgotPasswordSuccessContract : AbstractContract {

    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface> {
    }

    interface RouterSurface : AbstractContract.RouterSurface {
    }

    interface ViewSurface : AbstractContract.ViewSurface {
    }
}
