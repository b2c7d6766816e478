/*
 * Sets the object-registry field of a ForgotPasswordActivity by handing the provider's current
 * value to the base-activity injector. DaggerForgotPasswordComponent performs the same assignment
 * inline, reading the registry from its ApplicationComponent instead of a provider.
 */
package com.evrolor.evrolor.feature.login.forgotpassword.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(Provider<ObjectRegistry> objectRegistryProvider) {
    return new ForgotPasswordActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The provider is queried on each injection call, not when the injector is constructed.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
