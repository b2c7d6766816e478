/*
 * Sets the object registry on a HomeActivity. The provider given to the constructor or to create
 * is read on each injectMembers call, and its value is handed to the base activity's injector.
 */
package com.evrolor.evrolor.feature.home._impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public HomeActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<HomeActivity> create(Provider<ObjectRegistry> objectRegistryProvider) {
    return new HomeActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
