/*
 * Adapts ProfileModule.providePresenter to Dagger's Factory interface. Its get pulls a
 * ProfilePresenter from a provider, and its static proxy accepts one directly, which is how
 * DaggerProfileComponent uses it. Either path throws if the module returns null.
 */
package com.evrolor.evrolor.feature.profile._di;

import com.evrolor.evrolor.feature.profile.ProfileContract;
import com.evrolor.evrolor.feature.profile.impl.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidePresenterFactory implements Factory<ProfileContract.Presenter> {
  private final ProfileModule module;

  private final Provider<ProfilePresenter> profilePresenterProvider;

  public ProfileModule_ProvidePresenterFactory(ProfileModule module, Provider<ProfilePresenter> profilePresenterProvider) {
    this.module = module;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  @Override
  public ProfileContract.Presenter get() {
    // The provider is queried on every get before the module method runs, so no presenter is
    // reused by this factory itself.
    return Preconditions.checkNotNull(
        module.providePresenter(profilePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvidePresenterFactory create(ProfileModule module, Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileModule_ProvidePresenterFactory(module, profilePresenterProvider);
  }

  /** Proxies {@link ProfileModule#providePresenter(ProfilePresenter)}. */
  public static ProfileContract.Presenter proxyProvidePresenter(ProfileModule instance, ProfilePresenter profilePresenter) {
    // Applies the same non-null rule as get, for callers that already built the concrete
    // presenter.
    return Preconditions.checkNotNull(instance.providePresenter(profilePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
