/*
 * Injects the object registry into a ForgotPasswordSuccessActivity by reading the provider and
 * passing the field assignment to the base-activity injector, as the other activity injectors here
 * do. create is only a static wrapper around the constructor.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl;

import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordSuccessActivity_MembersInjector implements MembersInjector<ForgotPasswordSuccessActivity> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public ForgotPasswordSuccessActivity_MembersInjector(
      Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  public static MembersInjector<ForgotPasswordSuccessActivity> create(
      Provider<ObjectRegistry> objectRegistryProvider) {
    return new ForgotPasswordSuccessActivity_MembersInjector(objectRegistryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordSuccessActivity instance) {
    // Reads the provider at injection time, once per injectMembers call.
    BaseActivity_MembersInjector.injectObjectRegistry(instance, objectRegistryProvider.get());
  }
}
