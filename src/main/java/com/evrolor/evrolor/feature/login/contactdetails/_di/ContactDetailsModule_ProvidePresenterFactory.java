/*
 * Turns a ContactDetailsPresenter into the ContactDetailsContract.Presenter interface through
 * ContactDetailsModule.providePresenter. An instance keeps the module and a presenter provider,
 * and asks the provider for a presenter on each get(). The static proxyProvidePresenter skips the
 * provider; DaggerContactDetailsComponent.getPresenter calls it with a presenter it builds itself.
 */
package com.evrolor.evrolor.feature.login.contactdetails._di;

import com.evrolor.evrolor.feature.login.contactdetails.ContactDetailsContract;
import com.evrolor.evrolor.feature.login.contactdetails.impl.ContactDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactDetailsModule_ProvidePresenterFactory
    implements Factory<ContactDetailsContract.Presenter> {
  private final ContactDetailsModule module;

  private final Provider<ContactDetailsPresenter> contactDetailsPresenterProvider;

  public ContactDetailsModule_ProvidePresenterFactory(ContactDetailsModule module,
      Provider<ContactDetailsPresenter> contactDetailsPresenterProvider) {
    this.module = module;
    this.contactDetailsPresenterProvider = contactDetailsPresenterProvider;
  }

  @Override
  public ContactDetailsContract.Presenter get() {
    // The presenter is obtained from the provider before providePresenter runs. A null result from
    // the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(contactDetailsPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactDetailsModule_ProvidePresenterFactory create(ContactDetailsModule module,
      Provider<ContactDetailsPresenter> contactDetailsPresenterProvider) {
    return new ContactDetailsModule_ProvidePresenterFactory(module, contactDetailsPresenterProvider);
  }

  /**
   * For callers that already hold both the module and the presenter. It enforces the same non-null
   * result as get().
   */
  public static ContactDetailsContract.Presenter proxyProvidePresenter(
      ContactDetailsModule instance, ContactDetailsPresenter contactDetailsPresenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(contactDetailsPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
