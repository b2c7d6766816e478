/*
 * Wires the join-waitlist screen. The Builder takes a JoinWaitlistModule and an
 * ApplicationComponent, and build fills in a default module and requires the application
 * component. The built component serves two requests. getPresenter makes a new
 * JoinWaitlistPresenter from the application component's venue data source and user repository and
 * passes it through the module, while inject puts the application component's object registry into
 * a JoinWaitlistActivity.
 */
package com.evrolor.evrolor.feature.joinwaitlist._di;

import com.evrolor.evrolor.feature.joinwaitlist.JoinWaitlistContract;
import com.evrolor.evrolor.feature.joinwaitlist.impl.JoinWaitlistActivity;
import com.evrolor.evrolor.feature.joinwaitlist.impl.JoinWaitlistPresenter;
import com.evrolor.evrolor.framework.BaseActivity_MembersInjector;
import com.evrolor.evrolor.framework.injection.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerJoinWaitlistComponent implements JoinWaitlistComponent {
  private JoinWaitlistModule joinWaitlistModule;

  private ApplicationComponent applicationComponent;

  private DaggerJoinWaitlistComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Argument order follows the presenter constructor, venue data source first and then user
   * repository. If either is null, a NullPointerException with the shown message is thrown.
   */
  private JoinWaitlistPresenter getJoinWaitlistPresenter() {
    return new JoinWaitlistPresenter(Preconditions.checkNotNull(applicationComponent.getVenueDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.joinWaitlistModule = builder.joinWaitlistModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public JoinWaitlistContract.Presenter getPresenter() {
    // Each call yields whatever the module returns for a newly built JoinWaitlistPresenter, and a
    // null from the module fails the check.
    return JoinWaitlistModule_ProvidePresenterFactory.proxyProvidePresenter(joinWaitlistModule, getJoinWaitlistPresenter());
  }

  @Override
  public void inject(JoinWaitlistActivity activity) {
    injectJoinWaitlistActivity(activity);
  }

  /**
   * Only the object registry is set. The activity is returned, though inject does not use the
   * result.
   */
  private JoinWaitlistActivity injectJoinWaitlistActivity(JoinWaitlistActivity instance) {
    BaseActivity_MembersInjector.injectObjectRegistry(instance, Preconditions.checkNotNull(applicationComponent.getObjectRegistry(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private JoinWaitlistModule joinWaitlistModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * For example, builder().applicationComponent(app).build() succeeds with a new default module,
     * while builder().build() alone throws an IllegalStateException naming ApplicationComponent.
     */
    public JoinWaitlistComponent build() {
      if (joinWaitlistModule == null) {
        this.joinWaitlistModule = new JoinWaitlistModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJoinWaitlistComponent(this);
    }

    /**
     * A null module is refused here at once, so the way to get the default is to leave this setter
     * uncalled.
     */
    public Builder joinWaitlistModule(JoinWaitlistModule joinWaitlistModule) {
      this.joinWaitlistModule = Preconditions.checkNotNull(joinWaitlistModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
