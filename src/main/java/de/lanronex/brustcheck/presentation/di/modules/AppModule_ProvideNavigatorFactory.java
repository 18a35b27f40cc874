/*
 * Supplies a Navigator to the dependency graph by delegating every get call to provideNavigator on
 * the AppModule held since construction.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.presentation.Navigator;

public final class AppModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final AppModule module;

  public AppModule_ProvideNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static AppModule_ProvideNavigatorFactory create(AppModule module) {
    return new AppModule_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(AppModule instance) {
    // A null from the module is not injected: it throws NullPointerException with this message,
    // because the provider method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
