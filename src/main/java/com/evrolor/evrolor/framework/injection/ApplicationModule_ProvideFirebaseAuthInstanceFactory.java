/*
 * Exposes ApplicationModule.provideFirebaseAuthInstance as a Dagger factory: get calls the module
 * method on every request and rejects a null result. The static proxy repeats the same call and
 * check on any module instance passed in, without needing a factory object.
 */
package com.evrolor.evrolor.framework.injection;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseAuthInstanceFactory implements Factory<FirebaseAuth> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseAuthInstanceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // A null FirebaseAuth from the module raises a NullPointerException with this message, so the
    // failure points at the module method rather than at the consumer.
    return Preconditions.checkNotNull(
        module.provideFirebaseAuthInstance(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideFirebaseAuthInstanceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseAuthInstanceFactory(module);
  }

  public static FirebaseAuth proxyProvideFirebaseAuthInstance(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAuthInstance(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
