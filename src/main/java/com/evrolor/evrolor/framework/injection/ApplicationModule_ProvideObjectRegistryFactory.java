/*
 * Exposes ApplicationModule.provideObjectRegistry as a Dagger factory: get calls the module method
 * on every request and rejects a null result. The static proxy repeats the same call and check on
 * any module instance passed in, without needing a factory object.
 */
package com.evrolor.evrolor.framework.injection;

import com.evrolor.evrolor.framework.ObjectRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideObjectRegistryFactory implements Factory<ObjectRegistry> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideObjectRegistryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ObjectRegistry get() {
    // A null registry from the module raises a NullPointerException with this message, before any
    // activity or fragment injector can store it.
    return Preconditions.checkNotNull(
        module.provideObjectRegistry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideObjectRegistryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideObjectRegistryFactory(module);
  }

  public static ObjectRegistry proxyProvideObjectRegistry(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideObjectRegistry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
