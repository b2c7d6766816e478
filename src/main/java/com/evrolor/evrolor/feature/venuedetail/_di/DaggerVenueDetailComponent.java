/*
 * Wires the venue detail screen on top of a parent ApplicationComponent. The Builder supplies the
 * parent and an optional VenueDetailModule. getPresenter assembles a VenueDetailPresenter from the
 * parent's venue repository, user repository and two controllers built over the parent's venue
 * data source, then routes it through the module. inject hands a VenueDetailActivity the parent's
 * ObjectRegistry. Each getPresenter call builds new controllers and a new presenter.
 */
package com.evrolor.evrolor.feature.venuedetail._di;

import com.evrolor.evrolor.domain.controller.VenueDetailController;
import com.evrolor.evrolor.domain.controller.WaitListController;
import com.evrolor.evrolor.feature.venuedetail.VenueDetailContract;
import com.evrolor.evrolor.feature.venuedetail.impl.VenueDetailActivity;
import com.evrolor.evrolor.feature.venuedetail.impl.VenueDetailPresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerVenueDetailComponent implements VenueDetailComponent {
  /**
   * Guaranteed non-null after build(). It is either supplied by the caller or created as a default
   * in build().
   */
  private VenueDetailModule venueDetailModule;

  private ApplicationComponent applicationComponent;

  private DaggerVenueDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both this controller and VenueDetailController are built from separate calls to
   * getVenueDataSource. Whether they end up sharing one data source instance depends on how the
   * parent supplies it.
   */
  private WaitListController getWaitListController() {
    return new WaitListController(
        Preconditions.checkNotNull(
            applicationComponent.getVenueDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private VenueDetailController getVenueDetailController() {
    return new VenueDetailController(
        Preconditions.checkNotNull(
            applicationComponent.getVenueDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are evaluated in constructor order: venue repository, wait-list controller, detail
   * controller, user repository. A null user repository therefore fails only after both
   * controllers are already built, and no presenter results.
   */
  private VenueDetailPresenter getVenueDetailPresenter() {
    return new VenueDetailPresenter(
        Preconditions.checkNotNull(
            applicationComponent.getVenueRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getWaitListController(),
        getVenueDetailController(),
        Preconditions.checkNotNull(
            applicationComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies what build() validated, so neither field is null once the constructor returns.
   */
  private void initialize(final Builder builder) {
    this.venueDetailModule = builder.venueDetailModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public VenueDetailContract.Presenter getPresenter() {
    // The concrete presenter is fully assembled before the module maps it to
    // VenueDetailContract.Presenter. A null from the module raises NullPointerException.
    return VenueDetailModule_ProvidePresenterFactory.proxyProvidePresenter(
        venueDetailModule, getVenueDetailPresenter());
  }

  @Override
  public void inject(VenueDetailActivity activity) {
    injectVenueDetailActivity(activity);
  }

  /**
   * The registry comes from the parent at injection time, and a null value stops injection with a
   * NullPointerException. The same activity instance is returned.
   */
  private VenueDetailActivity injectVenueDetailActivity(VenueDetailActivity instance) {
    BaseActivity_MembersInjector.injectObjectRegistry(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getObjectRegistry(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private VenueDetailModule venueDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module gets a default, but the parent component is mandatory. Calling
     * builder().build() without applicationComponent(...) throws IllegalStateException naming
     * ApplicationComponent.
     */
    public VenueDetailComponent build() {
      if (venueDetailModule == null) {
        this.venueDetailModule = new VenueDetailModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVenueDetailComponent(this);
    }

    public Builder venueDetailModule(VenueDetailModule venueDetailModule) {
      // Rejects null immediately, so build() can rely on the field meaning "never set" whenever it
      // is null.
      this.venueDetailModule = Preconditions.checkNotNull(venueDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
