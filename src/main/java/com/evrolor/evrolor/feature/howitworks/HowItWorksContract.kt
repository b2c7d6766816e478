/*
 * Declares the how-it-works screen contracts; the view and router surfaces add nothing to the
 * AbstractContract base interfaces.
 */
package com.evrolor.evrolor.feature.howitworks

import com.evrolor.evrolor.framework.AbstractContract

interface HowItWorksContract : AbstractContract {

    @Suppress("EmptyClassBlock")
    interface ViewSurface : AbstractContract.ViewSurface

    @Suppress("EmptyClassBlock")
    interface RouterSurface : AbstractContract.RouterSurface

    interface Presenter : AbstractContract.Presenter<ViewSurface, RouterSurface>
}
