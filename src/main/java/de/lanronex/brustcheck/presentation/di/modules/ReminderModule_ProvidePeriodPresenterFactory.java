/*
 * Supplies PeriodCalendarContract.Presenter for the reminder screen. Every get resolves the
 * settings repository through the injected provider and hands it to
 * ReminderModule.providePeriodPresenter, which returns a new PeriodCalendarPresenterImpl. The
 * stored module is only read, never replaced. The static helpers let a caller build the factory,
 * or get a presenter, from a module and repository it already holds.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;

import javax.inject.Provider;

public final class ReminderModule_ProvidePeriodPresenterFactory implements Factory<PeriodCalendarContract.Presenter> {
  private final ReminderModule module;

  private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

  public ReminderModule_ProvidePeriodPresenterFactory(ReminderModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    this.module = module;
    this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
  }

  @Override
  public PeriodCalendarContract.Presenter get() {
    // The repository is resolved at request time, not when the factory is created.
    return providePeriodPresenter(module, iAppSettingsRepositoryProvider.get());
  }

  public static ReminderModule_ProvidePeriodPresenterFactory create(ReminderModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
    return new ReminderModule_ProvidePeriodPresenterFactory(module, iAppSettingsRepositoryProvider);
  }

  public static PeriodCalendarContract.Presenter providePeriodPresenter(ReminderModule instance,
      IAppSettingsRepository appSettingsRepository) {
    // A null presenter fails fast with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.providePeriodPresenter(appSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
