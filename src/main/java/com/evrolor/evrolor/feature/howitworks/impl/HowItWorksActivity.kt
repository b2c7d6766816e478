/*
 * Hosts the how-it-works screen: a toolbar with an up arrow above a list of fixed explanation
 * cards. BaseActivity's overridden hooks wire the screen together. createComponent builds the
 * Dagger component, doInjection and createPresenter use that component, and getLayoutRes names the
 * content layout. The activity serves as its own view surface and router surface. Once binding
 * finishes, onBound sets up the toolbar and fills the list with a HowItWorksAdapter.
 */
package com.evrolor.evrolor.feature.howitworks.impl

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem

import com.evrolor.evrolor.R
import com.evrolor.evrolor.feature.howitworks.HowItWorksContract
import com.evrolor.evrolor.feature.howitworks._di.DaggerHowItWorksComponent
import com.evrolor.evrolor.feature.howitworks._di.HowItWorksComponent
import com.evrolor.evrolor.feature.howitworks._di.HowItWorksModule
import com.evrolor.evrolor.framework.BaseActivity

class HowItWorksActivity : BaseActivity<HowItWorksContract.Presenter,
        HowItWorksContract.RouterSurface, HowItWorksContract.ViewSurface, HowItWorksComponent>(),
        HowItWorksContract.ViewSurface, HowItWorksContract.RouterSurface {

    override fun getLayoutRes(): Int {
        return R.layout.activity_how_it_works
    }

    override fun createPresenter(component: HowItWorksComponent): HowItWorksContract.Presenter {
        return component.presenter
    }

    override fun doInjection(component: HowItWorksComponent) {
        component.inject(this)
    }

    /**
     * applicationComponent comes from BaseActivity. Dagger's build throws if a declared component
     * dependency was never supplied.
     */
    override fun createComponent(): HowItWorksComponent {
        return DaggerHowItWorksComponent.builder()
                .applicationComponent(applicationComponent)
                .howItWorksModule(HowItWorksModule())
                .build()
    }

    /**
     * Installing the toolbar as the support action bar is what lets its home arrow reach
     * onOptionsItemSelected as android.R.id.home.
     */
    override fun onBound() {
        super.onBound()

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val recyclerView = findViewById<RecyclerView>(R.id.list_how_it_works)

        recyclerView.adapter = HowItWorksAdapter()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // False is RecyclerView's default, so the list re-measures itself when adapter content
        // changes.
        recyclerView.setHasFixedSize(false)
    }

    /**
     * The up arrow behaves like the back key and leaves this screen. A null item gives a null
     * itemId, which matches no branch and falls through to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, HowItWorksActivity::class.java)
        }
    }
}
