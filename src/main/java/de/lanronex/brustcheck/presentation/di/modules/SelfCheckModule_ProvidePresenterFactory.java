/*
 * Supplies SelfCheckContract.Presenter. On every get it resolves the settings repository from the
 * provider and passes it to SelfCheckModule.providePresenter, which adds the module's fragment and
 * creates a new SelfCheckPresenterImpl. The static create and providePresenter methods expose the
 * same steps for callers holding a module and repository directly.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.SelfCheckContract;

import javax.inject.Provider;

public final class SelfCheckModule_ProvidePresenterFactory implements Factory<SelfCheckContract.Presenter> {
  private final SelfCheckModule module;

  private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

  public SelfCheckModule_ProvidePresenterFactory(SelfCheckModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    this.module = module;
    this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
  }

  @Override
  public SelfCheckContract.Presenter get() {
    // The repository is requested anew on each call, so sharing depends on how that provider is
    // scoped.
    return providePresenter(module, iAppSettingsRepositoryProvider.get());
  }

  public static SelfCheckModule_ProvidePresenterFactory create(SelfCheckModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    return new SelfCheckModule_ProvidePresenterFactory(module, iAppSettingsRepositoryProvider);
  }

  public static SelfCheckContract.Presenter providePresenter(SelfCheckModule instance,
      IAppSettingsRepository appSettingsRepository) {
    // If the module yields null this throws NullPointerException with the message rather than
    // returning it.
    return Preconditions.checkNotNull(instance.providePresenter(appSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
