/*
 * Wires the venue screen's objects on top of a parent ApplicationComponent. The Builder collects
 * that parent plus an optional VenueModule. getPresenter builds a new VenueListController and
 * VenuePresenter from the parent's venue data source and routes the presenter through the module.
 * inject gives a VenueViewFragment the parent's ObjectRegistry. Nothing is cached, so each
 * getPresenter call produces new controller and presenter objects.
 */
package com.evrolor.evrolor.feature.venue._di;

import com.evrolor.evrolor.domain.controller.VenueListController;
import com.evrolor.evrolor.feature.venue.VenueContract;
import com.evrolor.evrolor.feature.venue._impl.VenuePresenter;
import com.evrolor.evrolor.feature.venue._impl.VenueViewFragment;
import com.evrolor.evrolor.framework.BaseFragment_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerVenueComponent implements VenueComponent {
  /**
   * Set once in initialize, and build() guarantees it is non-null. Every outside dependency of the
   * venue graph is read from it at request time.
   */
  private ApplicationComponent applicationComponent;

  private VenueModule venueModule;

  private DaggerVenueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the parent for the data source on every call. If that returns null, construction stops
   * with a NullPointerException before the controller is created.
   */
  private VenueListController getVenueListController() {
    return new VenueListController(
        Preconditions.checkNotNull(
            applicationComponent.getVenueDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private VenuePresenter getVenuePresenter() {
    return new VenuePresenter(getVenueListController());
  }

  /**
   * Copies the Builder's fields. build() has already supplied a default module and verified the
   * parent, so both fields are non-null from here on.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.venueModule = builder.venueModule;
  }

  @Override
  public void inject(VenueViewFragment fragment) {
    injectVenueViewFragment(fragment);
  }

  @Override
  public VenueContract.Presenter getPresenter() {
    // The presenter is fully built, including its controller, before the module gets to map it to
    // the contract type.
    return VenueModule_ProvidePresenterFactory.proxyProvidePresenter(
        venueModule, getVenuePresenter());
  }

  /**
   * The registry is fetched from the parent when injection happens, not when the component is
   * built. The same instance is returned.
   */
  private VenueViewFragment injectVenueViewFragment(VenueViewFragment instance) {
    BaseFragment_MembersInjector.injectObjectRegistry(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getObjectRegistry(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private VenueModule venueModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing VenueModule is replaced by a default one, but a missing parent cannot be created
     * here. For example, builder().build() with no setters throws IllegalStateException naming
     * ApplicationComponent.
     */
    public VenueComponent build() {
      if (venueModule == null) {
        this.venueModule = new VenueModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVenueComponent(this);
    }

    public Builder venueModule(VenueModule venueModule) {
      // Null is rejected at the setter, so build() only sees a null module when this setter was
      // never called.
      this.venueModule = Preconditions.checkNotNull(venueModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
