/*
 * Period-based reminder contract built on ScheduleAlarmContract. The presenter takes a picked
 * start date and cycle length from two pickers, and the view opens those pickers, shows the picked
 * values and checks its fields and alarm layouts. DialogPickerCallback is how the picker dialogs
 * hand confirmed values back.
 */
package de.lanronex.brustcheck.presentation.contract;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;

import org.joda.time.LocalDate;

public class PeriodCalendarContract {

    public interface Presenter extends ScheduleAlarmContract.Presenter {
        void pickedDate(int year, int month, int dayOfMonth);

        void cycleLayoutClicked();

        void calendarLayoutClicked();

        void pickedCycleValue(int value);

        void bindView(View mView);
    }

    public interface View extends ScheduleAlarmContract.View {
        void openCalendarPicker(LocalDate date);

        void showPickedDate(LocalDate date);

        void openCyclePicker(int cycle);

        void showPickedCycleValue(int value);

        void showMessage();

        void checkIsAlarmLayoutVisible(boolean animateShowingAlarmLayout);

        void checkIsAlarmDateChanged();

        void checkIsFieldsLayoutVisible();

        /**
         * Has the same signature as ScheduleAlarmContract.View's method, so an implementor
         * supplies a single method for both.
         */
        void bindAppSettingsRepository(IAppSettingsRepository appSettingsRepository);
    }

    public interface DialogPickerCallback {
        void calendarPickerConfirmed(int year, int month, int dayOfMonth);

        void cyclePickerConfirmed(int cycle);
    }

}
