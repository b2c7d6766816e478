/*
 * Dagger component for the more-menu screen, scoped per activity, taking shared bindings from
 * ApplicationComponent and the presenter binding from MoreMenuModule.
 */
package com.evrolor.evrolor.feature.moremenu._di

import com.evrolor.evrolor.feature.moremenu.MoreMenuContract
import com.evrolor.evrolor.feature.moremenu.impl.MoreMenuViewFragment
import com.evrolor.evrolor.framework.injection.ApplicationComponent
import com.evrolor.evrolor.framework.injection.PerActivity
import dagger.Component

@PerActivity
@Component(
	dependencies = arrayOf(ApplicationComponent::class),
	modules = arrayOf(MoreMenuModule::class)
)
/**
 * The fragment builds one instance of this component and uses it both to get the presenter and to
 * inject itself.
 */
interface MoreMenuComponent {
	//expose to dependent comp
	fun getPresenter(): MoreMenuContract.Presenter

	//inject
	fun inject(fragment: MoreMenuViewFragment)
}
