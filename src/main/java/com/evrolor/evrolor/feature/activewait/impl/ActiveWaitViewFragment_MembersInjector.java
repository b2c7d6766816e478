/*
 * Sets the object registry on an existing ActiveWaitViewFragment. The provider is kept at
 * construction, read on each injectMembers call, and its value handed to the base fragment's
 * injector.
 */
package com.evrolor.evrolor.feature.activewait.impl;

import com.evrolor.evrolor.framework.BaseFragment_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveWaitViewFragment_MembersInjector implements MembersInjector<ActiveWaitViewFragment> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public ActiveWaitViewFragment_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<ActiveWaitViewFragment> create(Provider<ObjectRegistry> objectRegistryProvider) {
    return new ActiveWaitViewFragment_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(ActiveWaitViewFragment instance) {
    // The provider is read on every call, so repeated injection can set a different registry when
    // the provider does not reuse one.
    BaseFragment_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
