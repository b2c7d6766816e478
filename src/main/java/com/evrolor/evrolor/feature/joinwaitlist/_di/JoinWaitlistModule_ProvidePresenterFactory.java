/*
 * Turns a JoinWaitlistPresenter into the JoinWaitlistContract.Presenter that is handed out, by
 * calling the module's providePresenter and failing with a NullPointerException if that returns
 * null. get pulls the presenter from a provider on each call. The static proxy takes one already
 * built, which is how DaggerJoinWaitlistComponent uses it.
 */
package com.evrolor.evrolor.feature.joinwaitlist._di;

import com.evrolor.evrolor.feature.joinwaitlist.JoinWaitlistContract;
import com.evrolor.evrolor.feature.joinwaitlist.impl.JoinWaitlistPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JoinWaitlistModule_ProvidePresenterFactory implements Factory<JoinWaitlistContract.Presenter> {
  private final JoinWaitlistModule module;

  private final Provider<JoinWaitlistPresenter> joinWaitlistPresenterProvider;

  public JoinWaitlistModule_ProvidePresenterFactory(JoinWaitlistModule module,
      Provider<JoinWaitlistPresenter> joinWaitlistPresenterProvider) {
    this.module = module;
    this.joinWaitlistPresenterProvider = joinWaitlistPresenterProvider;
  }

  @Override
  public JoinWaitlistContract.Presenter get() {
    // The module instance is shared across calls, but the provider is asked for a presenter on
    // each one.
    return Preconditions.checkNotNull(module.providePresenter(joinWaitlistPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JoinWaitlistModule_ProvidePresenterFactory create(JoinWaitlistModule module,
      Provider<JoinWaitlistPresenter> joinWaitlistPresenterProvider) {
    return new JoinWaitlistModule_ProvidePresenterFactory(module, joinWaitlistPresenterProvider);
  }

  /**
   * Lets a caller holding a ready presenter skip the Provider wrapper while keeping the same null
   * check on the module's result.
   */
  public static JoinWaitlistContract.Presenter proxyProvidePresenter(JoinWaitlistModule instance,
      JoinWaitlistPresenter joinWaitlistPresenter) {
    return Preconditions.checkNotNull(instance.providePresenter(joinWaitlistPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
