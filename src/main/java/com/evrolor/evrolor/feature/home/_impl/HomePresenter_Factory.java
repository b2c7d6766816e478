/*
 * Makes HomePresenter instances from two providers, a user repository and a FirebaseRemoteConfig.
 * Each get call reads both providers and builds a new presenter from them in that order.
 */
package com.evrolor.evrolor.feature.home._impl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public HomePresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public HomePresenter get() {
    // Unlike DaggerHomeComponent.getHomePresenter, this applies no null check to the provided
    // values before construction.
    return new HomePresenter(userRepositoryProvider.get(), firebaseRemoteConfigProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers.
   */
  public static HomePresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new HomePresenter_Factory(userRepositoryProvider, firebaseRemoteConfigProvider);
  }
}
