/*
 * Dagger module tied to one ReminderFragment. It binds that fragment as the reminder view and
 * creates the presenters of the reminder screen from the shared settings repository. Only the
 * reminder presenter receives the fragment; the period calendar and fix-term presenters are built
 * from the repository alone.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.Module;
import dagger.Provides;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.contract.ReminderContract;
import de.lanronex.brustcheck.presentation.presenter.FixTermPresenterImpl;
import de.lanronex.brustcheck.presentation.presenter.PeriodCalendarPresenterImpl;
import de.lanronex.brustcheck.presentation.presenter.ReminderPresenterImpl;
import de.lanronex.brustcheck.presentation.view.fragments.ReminderFragment;

@Module
public class ReminderModule {

    /**
     * Set once in the constructor and reused by both the view binding and the reminder presenter.
     */
    private final ReminderFragment reminderFragment;

    public ReminderModule(ReminderFragment reminderFragment)
    {
        this.reminderFragment = reminderFragment;
    }

    @Provides
    ReminderContract.View provideView() {
        return reminderFragment;
    }

    @Provides
    ReminderContract.Presenter providePresenter(IAppSettingsRepository appSettingsRepository) {
        return new ReminderPresenterImpl(reminderFragment, appSettingsRepository);
    }

    @Provides
    PeriodCalendarContract.Presenter providePeriodPresenter(IAppSettingsRepository appSettingsRepository) {
        return new PeriodCalendarPresenterImpl(appSettingsRepository);
    }

    @Provides
    FixTermContract.Presenter provideFixTermPresenter(IAppSettingsRepository appSettingsRepository) {
        return new FixTermPresenterImpl( appSettingsRepository );
    }
}
