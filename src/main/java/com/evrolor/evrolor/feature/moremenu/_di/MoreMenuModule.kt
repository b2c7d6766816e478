/*
 * Binds the presenter interface to MoreMenuPresenter, whose injectable constructor lets Dagger
 * build it with a UserRepository.
 */
package com.evrolor.evrolor.feature.moremenu._di

import com.evrolor.evrolor.feature.moremenu.MoreMenuContract
import com.evrolor.evrolor.feature.moremenu.impl.MoreMenuPresenter
import dagger.Module
import dagger.Provides

@Module
class MoreMenuModule {

	@Provides
	fun providePresenter(moreMenuPresenter: MoreMenuPresenter): MoreMenuContract.Presenter {
		return moreMenuPresenter
	}
}
