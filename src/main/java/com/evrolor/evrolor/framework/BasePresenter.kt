/*
 * Keeps only weak references to the bound surfaces, so a presenter kept across recreation does not
 * hold on to an old screen. refreshView passes the live view to the typed overload.
 */
package com.evrolor.evrolor.framework

import java.lang.ref.WeakReference

/**
 * A base implementation of a Presenter.
 */
abstract class BasePresenter<ViewSurfaceT : AbstractContract.ViewSurface, RouterSurfaceT : AbstractContract.RouterSurface>
    : AbstractContract.Presenter<ViewSurfaceT, RouterSurfaceT> {
    private var viewSurfaceRef: WeakReference<ViewSurfaceT>? = null
    private var routerSurfaceRef: WeakReference<RouterSurfaceT>? = null

    override final fun bind(viewSurface: ViewSurfaceT?, routerSurface: RouterSurfaceT?) {
        // Binding nulls still creates references, but their get returns null, so viewSurface reads
        // null after unbinding.
        viewSurfaceRef = WeakReference(viewSurface)
        routerSurfaceRef = WeakReference(routerSurface)
    }

    open override fun onInitialise() {}
    open override fun finish() {}
    open override fun refreshView() {
        // Skips the refresh when nothing is bound or the view has been collected.
        viewSurfaceRef?.get()?.let { refreshView(it) }
    }

    val viewSurface get() = viewSurfaceRef?.get()
    val routerSurface get() = routerSurfaceRef?.get()

    open fun refreshView(viewSurface: ViewSurfaceT) {}

}
