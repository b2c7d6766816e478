/*
 * Dagger members injector that sets the two injected fields of an existing EvrolorApplication
 * instance. A caller gets one through create with two providers. injectMembers then takes one
 * value from each provider and passes it to the matching static setter, which writes the field
 * directly. The static setters can also be called alone with ready values, which bypasses the
 * providers.
 */
package com.evrolor.evrolor;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvrolorApplication_MembersInjector implements MembersInjector<EvrolorApplication> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public EvrolorApplication_MembersInjector(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<EvrolorApplication> create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new EvrolorApplication_MembersInjector(applicationComponentProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(EvrolorApplication instance) {
    // Each call asks the provider again, so whether the same component or remote-config object is
    // reused depends on how those providers are scoped.
    injectApplicationComponent(instance, applicationComponentProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectApplicationComponent(EvrolorApplication instance,
      ApplicationComponent applicationComponent) {
    instance.applicationComponent = applicationComponent;
  }

  public static void injectFirebaseRemoteConfig(EvrolorApplication instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
