/*
 * Gives two ways to obtain Retrofit from ApplicationModule. An instance made by create() keeps the
 * module and calls provideRetrofit in each get(). The static proxyProvideRetrofit takes the module
 * on each call instead. Both turn a null from provideRetrofit into a NullPointerException with the
 * given message.
 */
package com.evrolor.evrolor.framework.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit by calling the module method on every get(). Nothing is cached here.
 */
public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit proxyProvideRetrofit(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
