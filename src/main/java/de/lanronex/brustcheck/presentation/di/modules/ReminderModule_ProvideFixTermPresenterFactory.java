/*
 * Supplies FixTermContract.Presenter. Each get fetches the settings repository from its provider
 * and passes it to ReminderModule.provideFixTermPresenter, which builds a new
 * FixTermPresenterImpl. The module is fixed at construction, so every presenter obtained here
 * comes from the same ReminderModule. The static create and provideFixTermPresenter methods offer
 * the same path without holding a factory.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;

import javax.inject.Provider;

public final class ReminderModule_ProvideFixTermPresenterFactory implements Factory<FixTermContract.Presenter> {
  private final ReminderModule module;

  private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

  public ReminderModule_ProvideFixTermPresenterFactory(ReminderModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    this.module = module;
    this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
  }

  @Override
  public FixTermContract.Presenter get() {
    // The repository is looked up on each call, so it follows whatever scoping its provider
    // applies.
    return provideFixTermPresenter(module, iAppSettingsRepositoryProvider.get());
  }

  public static ReminderModule_ProvideFixTermPresenterFactory create(ReminderModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    return new ReminderModule_ProvideFixTermPresenterFactory(module, iAppSettingsRepositoryProvider);
  }

  public static FixTermContract.Presenter provideFixTermPresenter(ReminderModule instance,
      IAppSettingsRepository appSettingsRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFixTermPresenter(appSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
