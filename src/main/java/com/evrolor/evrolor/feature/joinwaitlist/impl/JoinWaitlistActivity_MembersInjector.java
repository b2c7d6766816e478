/*
 * Sets up a JoinWaitlistActivity by giving it an ObjectRegistry from the stored provider, through
 * the shared BaseActivity_MembersInjector.injectObjectRegistry helper.
 */
package com.evrolor.evrolor.feature.joinwaitlist.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinWaitlistActivity_MembersInjector implements MembersInjector<JoinWaitlistActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public JoinWaitlistActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<JoinWaitlistActivity> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new JoinWaitlistActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(JoinWaitlistActivity instance) {
    // The registry is fetched from the provider on every injectMembers call. Whether two
    // activities receive the same instance depends on the provider.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
