/*
 * Gives a LoginActivity its ObjectRegistry. The injector holds a registry provider, and each
 * injectMembers call fetches a registry and passes it to the base-activity injector, which sets it
 * on the BaseActivity side.
 */
package com.evrolor.evrolor.feature.login.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public LoginActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new LoginActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is asked on every call, so the registry each activity gets depends entirely on
    // what that provider returns.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
