/*
 * Fills the dependency fields of a VenueDetailActivity for Dagger. It keeps one registry provider,
 * and on each injectMembers call it takes a registry from that provider and hands the write to the
 * base activity's static setter.
 */
package com.evrolor.evrolor.feature.venuedetail.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueDetailActivity_MembersInjector
    implements MembersInjector<VenueDetailActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public VenueDetailActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<VenueDetailActivity> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new VenueDetailActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(VenueDetailActivity instance) {
    // The objectRegistry field belongs to the base activity, so the write is delegated to the base
    // injector. The provider is asked again on every injection, so it controls whether activities
    // share a registry.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
