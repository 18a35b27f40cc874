/*
 * Supplies SplashContract.Presenter. Each get resolves the settings repository from its provider
 * and forwards it to SplashModule.providePresenter, which adds the module's SplashActivity and
 * returns a new SplashPresenterImpl. The static create and providePresenter methods give the same
 * result to callers that already hold a module and a repository.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.SplashContract;

import javax.inject.Provider;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashContract.Presenter> {
  private final SplashModule module;

  /**
   * Resolved per request, never at construction.
   */
  private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

  public SplashModule_ProvidePresenterFactory(SplashModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    this.module = module;
    this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // A new presenter is returned for every call.
    return providePresenter(module, iAppSettingsRepositoryProvider.get());
  }

  public static SplashModule_ProvidePresenterFactory create(SplashModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    return new SplashModule_ProvidePresenterFactory(module, iAppSettingsRepositoryProvider);
  }

  public static SplashContract.Presenter providePresenter(SplashModule instance,
      IAppSettingsRepository appSettingsRepository) {
    // Null from the module triggers NullPointerException with this message instead of an injected
    // null.
    return Preconditions.checkNotNull(instance.providePresenter(appSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
