/*
 * Supplies the Application from AppModule: get() and the static getApplication both call the
 * module's provider and reject a null result.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Application binding declared in AppModule.
 */
public final class AppModule_GetApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_GetApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return getApplication(module);
  }

  public static AppModule_GetApplicationFactory create(AppModule module) {
    return new AppModule_GetApplicationFactory(module);
  }

  public static Application getApplication(AppModule instance) {
    // A null from the provider throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
