/*
 * Supplies ForgotPasswordSuccessPresenter through a single shared factory instance, since the
 * presenter takes no constructor arguments. create always returns that instance, while get builds
 * a new presenter on each call.
 */
package com.evrolor.evrolor.feature.login.forgotpasswordsuccess.impl;

import dagger.internal.Factory;

public final class ForgotPasswordSuccessPresenter_Factory implements Factory<ForgotPasswordSuccessPresenter> {
  private static final ForgotPasswordSuccessPresenter_Factory INSTANCE = new ForgotPasswordSuccessPresenter_Factory();

  @Override
  public ForgotPasswordSuccessPresenter get() {
    return new ForgotPasswordSuccessPresenter();
  }

  public static ForgotPasswordSuccessPresenter_Factory create() {
    return INSTANCE;
  }
}
