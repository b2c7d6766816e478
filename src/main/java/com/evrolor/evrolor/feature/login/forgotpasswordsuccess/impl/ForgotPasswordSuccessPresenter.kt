/*
 * Presenter for the forgot-password-success screen. It holds no state and adds no behaviour, so
 * refreshView only defers to BasePresenter, and Dagger constructs it through the empty injectable
 * constructor.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl

import com.evrolor.evrolor.feature.login.forgotpasswordsuccess.ForgotPasswordSuccessContract
import com.evrolor.evrolor.framework.BasePresenter

import javax.inject.Inject

class ForgotPasswordSuccessPresenter @Inject constructor() : BasePresenter<ForgotPasswordSuccessContract.ViewSurface, ForgotPasswordSuccessContract.RouterSurface>(), ForgotPasswordSuccessContract.Presenter {

    override fun refreshView(viewSurface: ForgotPasswordSuccessContract.ViewSurface) {
        super.refreshView(viewSurface)
    }
}
