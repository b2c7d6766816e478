/*
 * Presenter for the how-it-works screen. It keeps no state of its own, and its refreshView only
 * defers to BasePresenter.
 */
package com.evrolor.evrolor.feature.howitworks.impl

import com.evrolor.evrolor.feature.howitworks.HowItWorksContract
import com.evrolor.evrolor.framework.BasePresenter

class HowItWorksPresenter : BasePresenter<HowItWorksContract.ViewSurface, HowItWorksContract.RouterSurface>(), HowItWorksContract.Presenter {
    override fun refreshView(viewSurface: HowItWorksContract.ViewSurface) {
        super.refreshView(viewSurface)
    }
}
