/*
 * Fragment base that builds its component, injects itself, and then either creates a new presenter
 * or takes back the one kept in ObjectRegistry across a saved-state recreation. The presenter's
 * registry key travels in the saved Bundle under PRESENTER_STATE. ObjectRegistry.get removes what
 * it returns, so each lookup uses up the entry. The presenter is bound in onStart, refreshed in
 * onResume, and finished and unbound in onStop.
 */
package com.evrolor.evrolor.framework

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evrolor.evrolor.framework.injection.ApplicationComponent

import javax.inject.Inject

/**
 * A base implementation of a Dagger component aware fragment.
 */
abstract class BaseFragment<PresenterT : AbstractContract.Presenter<in ViewSurfaceT, in RouterSurfaceT>,
        RouterSurfaceT : AbstractContract.RouterSurface, ViewSurfaceT : AbstractContract.ViewSurface, ComponentT : Any>
    : Fragment(),
        AbstractContract.ViewSurface,
        AbstractContract.RouterSurface {
    companion object {
        const val PRESENTER_STATE = "PRESENTER_STATE"
    }

    lateinit var presenter: PresenterT
    lateinit var component: ComponentT
    @Inject
    lateinit var objectRegistry: ObjectRegistry
    /**
     * The registry key of this fragment's last saved presenter, until it is dropped.
     */
    private var presenterKey: String? = null

    abstract fun createComponent(): ComponentT
    abstract fun doInjection(component: ComponentT)
    abstract fun createPresenter(component: ComponentT) : PresenterT

    abstract fun getLayoutRes(): Int

    open fun onBound() {}
    open fun onNewInstance() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = createComponent()
        doInjection(component)
        // Injection must come first, because objectRegistry is read below. If the registry no
        // longer holds the saved key, a new presenter is created and initialised as on a first
        // start.
        if (savedInstanceState == null) {
            createMvpInstance()
        } else {
            savedInstanceState.getString(PRESENTER_STATE)?.let {
                val savedPresenter = objectRegistry.get<AbstractContract.Presenter<*, *>>(it)
                if (savedPresenter != null) {
                    presenter = savedPresenter as PresenterT
                } else {
                    createMvpInstance()
                }
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layout resource of zero or less gives a fragment without a view. The inflated view is
        // not attached here, because the fragment manager adds it to the container.
        return if (getLayoutRes() > 0) inflater.inflate(getLayoutRes(), container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so a retained presenter can be bound to a new view.
        onBound()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores a fresh entry on every save; only the newest save can be restored, so the entry
        // of an earlier one is dropped.
        objectRegistry.get<Any>(presenterKey)
        // put returns a new random UUID key for each save.
        presenterKey = objectRegistry.put(presenter)
        outState.putString(PRESENTER_STATE, presenterKey)

    }
    private fun createMvpInstance() {
        presenter = createPresenter(component)
        presenter.onInitialise()
        onNewInstance()
    }

    override fun showProgressDialog(titleId: Int, messageId: Int) {}

    /**
     * Throws if the fragment is detached or the application is not a EvrolorApplication.
     */
    protected val applicationComponent: ApplicationComponent get() = activity?.application!!.component()

    override fun onStart() {
        super.onStart()
        // Started again without being recreated, so the saved entry is not needed any more.
        objectRegistry.get<Any>(presenterKey)
        presenterKey = null
        // These casts are unchecked, so the subclass must itself be its ViewSurfaceT and
        // RouterSurfaceT.
        presenter.bind(this as ViewSurfaceT, this as RouterSurfaceT)
    }

    override fun onStop() {
        super.onStop()
        // finish runs while the surfaces are still bound, so a presenter's finish can still reach
        // them.
        presenter.finish()
        presenter.bind(null, null)
    }
    override fun onResume() {
        super.onResume()
        presenter.refreshView()
    }

    override fun navigateToBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
    }

    override fun navigateToLogin() {

    }

    fun finish() {
        // Removes this fragment through the host activity's fragment manager. When the fragment is
        // detached and activity is null, nothing happens.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }
}
