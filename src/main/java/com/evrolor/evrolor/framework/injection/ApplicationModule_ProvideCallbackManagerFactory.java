/*
 * Exposes ApplicationModule.provideCallbackManager as a Dagger factory: get calls the module
 * method on every request and rejects a null result. The static proxy does the same call and check
 * on whatever module instance is passed in, without needing a factory object.
 */
package com.evrolor.evrolor.framework.injection;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCallbackManagerFactory implements Factory<CallbackManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCallbackManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a missing CallbackManager fails at resolution instead of at first use.
    return Preconditions.checkNotNull(
        module.provideCallbackManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCallbackManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCallbackManagerFactory(module);
  }

  public static CallbackManager proxyProvideCallbackManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCallbackManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
