/*
 * Fills the object-registry field of an ExistingUserSignInActivity during Dagger member injection
 * and hands the actual assignment to the base-activity injector. The registry is fetched from the
 * held provider on each injectMembers call, so the activity gets whatever that provider yields at
 * injection time.
 */
package com.evrolor.evrolor.feature.login.existingusersignin.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExistingUserSignInActivity_MembersInjector implements MembersInjector<ExistingUserSignInActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public ExistingUserSignInActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<ExistingUserSignInActivity> create(Provider<ObjectRegistry> objectRegistryProvider) {
    return new ExistingUserSignInActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(ExistingUserSignInActivity instance) {
    // The base-class object registry is the only member set here, so no field declared on the
    // sign-in activity itself is touched.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
