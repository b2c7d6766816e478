/*
 * Sets the object registry on any BaseActivity, whatever its presenter, router, view and component
 * type arguments. An injector instance holds one registry provider, and injectMembers fetches a
 * registry and writes it through the static injectObjectRegistry. Injectors for subclasses, such
 * as the venue-detail one, call that static method directly. The field assignment therefore lives
 * in one method shared by both paths.
 */
package com.evrolor.evrolor.framework;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The wildcard bounds let a presenter accept a supertype of the view and router surface types, so
 * a more general presenter still satisfies the activity's type parameters.
 */
public final class BaseActivity_MembersInjector<
        PresenterT extends AbstractContract.Presenter<? super ViewSurfaceT, ? super RouterSurfaceT>,
        RouterSurfaceT extends AbstractContract.RouterSurface,
        ViewSurfaceT extends AbstractContract.ViewSurface, ComponentT>
    implements MembersInjector<BaseActivity<PresenterT, RouterSurfaceT, ViewSurfaceT, ComponentT>> {
  private final Provider<ObjectRegistry> objectRegistryProvider;

  public BaseActivity_MembersInjector(Provider<ObjectRegistry> objectRegistryProvider) {
    this.objectRegistryProvider = objectRegistryProvider;
  }

  /**
   * Generic factory method. The type arguments are inferred from the call site, so one injector
   * class serves every BaseActivity parameterisation.
   */
  public static <PresenterT extends AbstractContract.Presenter<? super ViewSurfaceT, ? super RouterSurfaceT>, RouterSurfaceT extends AbstractContract.RouterSurface, ViewSurfaceT extends AbstractContract.ViewSurface, ComponentT>
      MembersInjector<BaseActivity<PresenterT, RouterSurfaceT, ViewSurfaceT, ComponentT>> create(
          Provider<ObjectRegistry> objectRegistryProvider) {
    return new BaseActivity_MembersInjector<PresenterT, RouterSurfaceT, ViewSurfaceT, ComponentT>(
        objectRegistryProvider);
  }

  @Override
  public void injectMembers(
      BaseActivity<PresenterT, RouterSurfaceT, ViewSurfaceT, ComponentT> instance) {
    injectObjectRegistry(instance, objectRegistryProvider.get());
  }

  public static <PresenterT extends AbstractContract.Presenter<? super ViewSurfaceT, ? super RouterSurfaceT>, RouterSurfaceT extends AbstractContract.RouterSurface, ViewSurfaceT extends AbstractContract.ViewSurface, ComponentT>
      void injectObjectRegistry(
          BaseActivity<PresenterT, RouterSurfaceT, ViewSurfaceT, ComponentT> instance, ObjectRegistry objectRegistry) {
    // This is a plain field write, so objectRegistry must be visible within this package. A null
    // registry is stored as is, with no check.
    instance.objectRegistry = objectRegistry;
  }
}
