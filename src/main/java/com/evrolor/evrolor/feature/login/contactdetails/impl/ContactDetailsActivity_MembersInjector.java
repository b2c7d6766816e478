/*
 * Sets up a ContactDetailsActivity by passing an ObjectRegistry from the stored provider to
 * BaseActivity_MembersInjector.injectObjectRegistry. create() is a static shortcut for the
 * constructor.
 */
package com.evrolor.evrolor.feature.login.contactdetails.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsActivity_MembersInjector
    implements MembersInjector<ContactDetailsActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public ContactDetailsActivity_MembersInjector(
      Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<ContactDetailsActivity> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new ContactDetailsActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(ContactDetailsActivity instance) {
    // A fresh get() happens on every injection, so the registry instance each activity receives
    // depends on the provider.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
