/*
 * Sets the object registry on a HowItWorksActivity. The stored provider is read each time
 * injectMembers runs, and its value goes to the base activity's injector.
 */
package com.evrolor.evrolor.feature.howitworks.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowItWorksActivity_MembersInjector implements MembersInjector<HowItWorksActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public HowItWorksActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<HowItWorksActivity> create(Provider<ObjectRegistry> objectRegistryProvider) {
    return new HowItWorksActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(HowItWorksActivity instance) {
    // The provider is read on every call, so each injection can receive a different registry when
    // the provider does not reuse one.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
