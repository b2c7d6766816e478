/*
 * Exposes ApplicationModule.provideDatabaseReference as a Dagger factory: get calls the module
 * method on every request and rejects a null result. The static proxy repeats the same call and
 * check on any module instance passed in, without needing a factory object.
 */
package com.evrolor.evrolor.framework.injection;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDatabaseReferenceFactory implements Factory<DatabaseReference> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseReferenceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    // A null DatabaseReference from the module raises a NullPointerException with this message
    // here, so consumers never receive null through this binding.
    return Preconditions.checkNotNull(
        module.provideDatabaseReference(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDatabaseReferenceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseReferenceFactory(module);
  }

  public static DatabaseReference proxyProvideDatabaseReference(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDatabaseReference(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
