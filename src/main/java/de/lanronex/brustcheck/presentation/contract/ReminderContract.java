/*
 * Reminder screen contract, plus a callback through which child schedule-alarm views report
 * edit-button clicks and save/edit mode changes to the parent.
 */
package de.lanronex.brustcheck.presentation.contract;

public class ReminderContract {

    public interface Presenter extends IBasePresenter {
        void updateAlarmDate(String alarmDate);
    }

    public interface View {
        void callPeriodCalendarToUpdate(String date);
    }

    public interface ChangedAlarmStateCallback {
        void editBtnClicked(boolean editingMode);

        void changedSaveEditBtnState(ScheduleAlarmContract.Presenter.AlarmIsOnMode mode);
    }

}
