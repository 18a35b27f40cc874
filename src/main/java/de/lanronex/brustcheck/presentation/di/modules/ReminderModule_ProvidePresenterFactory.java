/*
 * Supplies ReminderContract.Presenter. Each get resolves the settings repository and calls
 * ReminderModule.providePresenter, which combines it with the ReminderFragment the module was
 * built with. Every presenter from this factory is therefore bound to that one fragment, and a new
 * presenter is created on each request.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.ReminderContract;

import javax.inject.Provider;

public final class ReminderModule_ProvidePresenterFactory implements Factory<ReminderContract.Presenter> {
  private final ReminderModule module;

  /**
   * Consulted on every get, so repository sharing is decided by the provider, not here.
   */
  private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

  public ReminderModule_ProvidePresenterFactory(ReminderModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    this.module = module;
    this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
  }

  @Override
  public ReminderContract.Presenter get() {
    // The fragment is not passed here; the module supplies it from its own field.
    return providePresenter(module, iAppSettingsRepositoryProvider.get());
  }

  public static ReminderModule_ProvidePresenterFactory create(ReminderModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    return new ReminderModule_ProvidePresenterFactory(module, iAppSettingsRepositoryProvider);
  }

  public static ReminderContract.Presenter providePresenter(ReminderModule instance,
      IAppSettingsRepository appSettingsRepository) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(appSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
