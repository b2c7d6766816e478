/*
 * Fills a VenueViewFragment's injectable members. Each injectMembers call pulls an ObjectRegistry
 * from the held provider and passes it to the shared base-fragment helper.
 */
package com.evrolor.evrolor.feature.venue._impl;

import com.evrolor.evrolor.framework.BaseFragment_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueViewFragment_MembersInjector implements MembersInjector<VenueViewFragment> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public VenueViewFragment_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<VenueViewFragment> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new VenueViewFragment_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(VenueViewFragment instance) {
    // Uses the fragment-side helper rather than the activity one. The registry is requested anew
    // on each injection.
    BaseFragment_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
