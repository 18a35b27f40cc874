/*
 * Supplies the IAppSettingsRepository binding. Each get asks the Application provider for its
 * current value and passes it to AppModule.provideProfile. Whether the same repository comes back
 * each time depends on that module method and on any scoping applied around this factory.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;

import javax.inject.Provider;

public final class AppModule_ProvideProfileFactory implements Factory<IAppSettingsRepository> {
  private final AppModule module;

  /**
   * Read on each get call rather than in the constructor, so the Application is only needed once a
   * repository is requested.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideProfileFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAppSettingsRepository get() {
    return provideProfile(module, applicationProvider.get());
  }

  public static AppModule_ProvideProfileFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideProfileFactory(module, applicationProvider);
  }

  public static IAppSettingsRepository provideProfile(AppModule instance, Application application) {
    // A null repository throws NullPointerException here instead of reaching an injection site.
    return Preconditions.checkNotNull(instance.provideProfile(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
