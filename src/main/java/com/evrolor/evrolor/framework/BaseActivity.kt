package com.evrolor.evrolor.framework

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.evrolor.evrolor.R
import com.evrolor.evrolor.framework.injection.ApplicationComponent

import javax.inject.Inject

/**
 * A base implementation of an Activity.
 */
abstract class BaseActivity<PresenterT : AbstractContract.Presenter<in ViewSurfaceT, in RouterSurfaceT>,
        RouterSurfaceT : AbstractContract.RouterSurface, ViewSurfaceT : AbstractContract.ViewSurface, ComponentT : Any>
    : AppCompatActivity(),
        AbstractContract.ViewSurface,
        AbstractContract.RouterSurface {

    companion object {
        const val PRESENTER_STATE = "PRESENTER_STATE"
        const val KEY_ARGS = "KEY_ARGS"
        const val KEY_TOOLBAR_TITLE = "KEY_TOOLBAR_TITLE"
    }

    lateinit var presenter: PresenterT
    lateinit var component: ComponentT
    @Inject
    lateinit var objectRegistry: ObjectRegistry
    /**
     * The registry key of this activity's last saved presenter, until it is dropped.
     */
    private var presenterKey: String? = null

    abstract fun doInjection(component: ComponentT)
    abstract fun createComponent(): ComponentT
    abstract fun createPresenter(component: ComponentT) : PresenterT

    abstract fun getLayoutRes(): Int

    open fun setUp(args: Bundle) {}

    open fun onBound() {}
    open fun onNewInstance() {}

    /**
     * Final so the order is fixed: component, injection, layout, toolbar, presenter, then setUp
     * and onBound, which may rely on the presenter.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = createComponent()
        doInjection(component)
        setContentView(getLayoutRes())
        // A layout without R.id.toolbar gives null, which leaves the support action bar unset.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (savedInstanceState == null) {
            createMvpInstance()
        } else {
            // If the saved state lacks PRESENTER_STATE, nothing runs and the presenter stays
            // uninitialised, failing at first use.
            savedInstanceState.getString(PRESENTER_STATE)?.let {
                val savedPresenter = objectRegistry.get<AbstractContract.Presenter<*, *>>(it)
                // The registry entry is gone if the process was recreated, so a fresh presenter is
                // built instead.
                if (savedPresenter == null) {
                    createMvpInstance()
                } else {
                    // Unchecked cast; a registry entry of another presenter type fails only when
                    // used.
                    presenter = savedPresenter as PresenterT
                }
            }
        }
        getArgs()?.let { setUp(it) }
        onBound()
        // Title is set after onBound, overriding any title set there; with no args it becomes
        // null.
        supportActionBar?.title = getArgs()?.getString(KEY_TOOLBAR_TITLE)
    }

    final override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Each save stores a new registry entry, read by the onCreate that restores this state.
        // Only the newest save can be restored, so the entry of an earlier one is dropped.
        objectRegistry.get<Any>(presenterKey)
        presenterKey = objectRegistry.put(presenter)
        outState?.putString(PRESENTER_STATE, presenterKey)
    }

    protected fun getArgs(): Bundle? {
        return intent.getBundleExtra(KEY_ARGS)
    }

    private fun createMvpInstance() {
        presenter = createPresenter(component)
        presenter.onInitialise()
        onNewInstance()
    }

    override fun onStart() {
        super.onStart()
        // Started again without being recreated, so the saved entry is not needed any more.
        objectRegistry.get<Any>(presenterKey)
        presenterKey = null
        // Unchecked casts: the subclass must itself implement its ViewSurfaceT and RouterSurfaceT.
        presenter.bind(this as ViewSurfaceT, this as RouterSurfaceT)
    }

    override fun onStop() {
        super.onStop()
        // Unbind before finish, so finish sees no surfaces.
        presenter.bind(null, null)
        presenter.finish()
    }

    override fun onResume() {
        super.onResume()
        presenter.refreshView()
    }

    override fun showProgressDialog(titleId: Int, messageId: Int) {}

    override fun navigateToBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
    }

    fun showToast(message: String) = Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()


    override fun navigateToLogin() {}

    /**
     * Throws if the application is not a EvrolorApplication.
     */
    protected val applicationComponent: ApplicationComponent get() = application!!.component()

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
