/*
 * Dagger member injector for ReminderFragment: it keeps one provider per @Inject field and, on
 * injectMembers, asks each provider for a value and stores it straight into the matching fragment
 * field. create is a static factory for the same constructor, and the four static inject methods
 * let each field be set on its own. Because they assign fields directly, those fields must stay
 * non-private and in this package.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import dagger.MembersInjector;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.contract.ReminderContract;

import javax.inject.Provider;

public final class ReminderFragment_MembersInjector implements MembersInjector<ReminderFragment> {
  private final Provider<ReminderContract.Presenter> presenterProvider;

  private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

  private final Provider<PeriodCalendarContract.Presenter> periodCalendarPresenterProvider;

  private final Provider<FixTermContract.Presenter> fixTermPresenterProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public ReminderFragment_MembersInjector(
      Provider<ReminderContract.Presenter> presenterProvider,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider,
      Provider<PeriodCalendarContract.Presenter> periodCalendarPresenterProvider,
      Provider<FixTermContract.Presenter> fixTermPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
    this.periodCalendarPresenterProvider = periodCalendarPresenterProvider;
    this.fixTermPresenterProvider = fixTermPresenterProvider;
  }

  public static MembersInjector<ReminderFragment> create(
      Provider<ReminderContract.Presenter> presenterProvider,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider,
      Provider<PeriodCalendarContract.Presenter> periodCalendarPresenterProvider,
      Provider<FixTermContract.Presenter> fixTermPresenterProvider) {
    return new ReminderFragment_MembersInjector(
        presenterProvider,
        iAppSettingsRepositoryProvider,
        periodCalendarPresenterProvider,
        fixTermPresenterProvider);
  }

  @Override
  public void injectMembers(ReminderFragment instance) {
    // Each call asks every provider once, so whether the fragment gets a shared or a new instance
    // depends on how the provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectIAppSettingsRepository(instance, iAppSettingsRepositoryProvider.get());
    injectPeriodCalendarPresenter(instance, periodCalendarPresenterProvider.get());
    injectFixTermPresenter(instance, fixTermPresenterProvider.get());
  }

  public static void injectPresenter(
      ReminderFragment instance, ReminderContract.Presenter presenter) {
    // Overwrites any earlier value without a check, so injecting twice replaces the presenter.
    instance.presenter = presenter;
  }

  public static void injectIAppSettingsRepository(
      ReminderFragment instance, IAppSettingsRepository iAppSettingsRepository) {
    instance.iAppSettingsRepository = iAppSettingsRepository;
  }

  public static void injectPeriodCalendarPresenter(
      ReminderFragment instance, PeriodCalendarContract.Presenter periodCalendarPresenter) {
    instance.periodCalendarPresenter = periodCalendarPresenter;
  }

  public static void injectFixTermPresenter(
      ReminderFragment instance, FixTermContract.Presenter fixTermPresenter) {
    instance.fixTermPresenter = fixTermPresenter;
  }
}
