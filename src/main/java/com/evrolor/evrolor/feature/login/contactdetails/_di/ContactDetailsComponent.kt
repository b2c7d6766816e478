/*
 * Per-activity Dagger component for the contact details screen that combines ContactDetailsModule
 * with the application component's bindings.
 */
package com.evrolor.evrolor.feature.login.contactdetails._di

import com.evrolor.evrolor.feature.login.contactdetails.ContactDetailsContract
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsActivity
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity
import dagger.Component

@PerActivity
@Component(
        dependencies = [(ApplicationComponent::class)],
        modules = [(ContactDetailsModule::class)]
)
interface ContactDetailsComponent {

    fun inject(activity: ContactDetailsActivity)

    /**
     * Lets the activity's createPresenter take the presenter straight from the graph.
     */
    fun getPresenter(): ContactDetailsContract.Presenter
}
