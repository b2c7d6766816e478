package com.evrolor.evrolor.feature.activewait._di

import com.evrolor.evrolor.feature.activewait.ActiveWaitContract
import com.evrolor.evrolor.feature.activewait.impl.ActiveWaitPresenter
import dagger.Provides

/**
 * The module to establish the dependency injection of the [ActiveWaitContract] package MVP.
 */
@dagger.Module
class ActiveWaitModule {

    /**
     * Binds the interface to the injectable ActiveWaitPresenter so callers depend only on the
     * contract.
     */
    @Provides
    fun providePresenter(
        activeWaitPresenter: ActiveWaitPresenter
    ): ActiveWaitContract.Presenter = activeWaitPresenter
}
