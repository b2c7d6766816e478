/*
 * Fills a ProfileActivity's injectable members. Each injectMembers call asks the held provider for
 * an ObjectRegistry and hands it to the shared base-activity helper.
 */
package com.evrolor.evrolor.feature.profile.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public ProfileActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new ProfileActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The provider is queried on every call. Whether two activities receive the same registry
    // depends on the provider's scoping, not on anything held here.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
