/*
 * Fills a SplashActivity's injectable members. Each injectMembers call fetches an ObjectRegistry
 * from the held provider and delegates to the shared base-activity helper.
 */
package com.evrolor.evrolor.feature.splash._impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public SplashActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new SplashActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A fresh get() on every injection. Registry sharing between activities is decided by the
    // provider's scope, not by this class.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
