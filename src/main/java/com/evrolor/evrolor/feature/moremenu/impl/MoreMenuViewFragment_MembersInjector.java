/*
 * Injects the ObjectRegistry into a MoreMenuViewFragment by delegating to the base-fragment
 * injector, so the registry field is set on the BaseFragment side. DaggerMoreMenuComponent
 * performs the same step directly instead of going through this class.
 */
package com.evrolor.evrolor.feature.moremenu.impl;

import com.evrolor.evrolor.framework.BaseFragment_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreMenuViewFragment_MembersInjector
    implements MembersInjector<MoreMenuViewFragment> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public MoreMenuViewFragment_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<MoreMenuViewFragment> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new MoreMenuViewFragment_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(MoreMenuViewFragment instance) {
    // The provider is asked on each injection, so repeated calls can set a different registry if
    // the provider returns new ones.
    BaseFragment_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
