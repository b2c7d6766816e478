/*
 * Produces the UserRepository binding from a UserManager through
 * ApplicationModule.provideUserRepository. Each get fetches a manager from its provider, passes it
 * to the module method, and rejects a null result. The static proxy does the same with a module
 * and manager supplied directly, so callers holding both can skip the factory.
 */
package com.evrolor.evrolor.framework.injection;

import com.evrolor.evrolor.data.manager.UserManager;
import com.evrolor.evrolor.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;

  private final Provider<UserManager> userManagerProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserRepository get() {
    // The manager is obtained first and becomes the module method's only argument. A null
    // repository raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserRepository(userManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(ApplicationModule module,
      Provider<UserManager> userManagerProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, userManagerProvider);
  }

  public static UserRepository proxyProvideUserRepository(ApplicationModule instance,
      UserManager userManager) {
    return Preconditions.checkNotNull(
        instance.provideUserRepository(userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
