/*
 * Dagger factory that builds a new UserManager on each get call from a FirebaseAuth and a
 * DatabaseReference, each taken fresh from its provider. The static create method is the usual
 * entry point and only wraps the constructor.
 */
package com.evrolor.evrolor.data.manager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<DatabaseReference> dbRefProvider;

  public UserManager_Factory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<DatabaseReference> dbRefProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.dbRefProvider = dbRefProvider;
  }

  @Override
  public UserManager get() {
    // Arguments are fetched in constructor order, the auth object first and then the database
    // reference.
    return new UserManager(firebaseAuthProvider.get(), dbRefProvider.get());
  }

  public static UserManager_Factory create(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<DatabaseReference> dbRefProvider) {
    return new UserManager_Factory(firebaseAuthProvider, dbRefProvider);
  }
}
