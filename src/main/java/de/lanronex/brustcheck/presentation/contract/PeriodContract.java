/*
 * Period reminder contract that stands apart from ScheduleAlarmContract, with its own presenter,
 * view and dialog callback. These cover date, time, cycle and term pickers, saving and editing,
 * deleting, setting up and cancelling the alarm, and paging between a period layout and an alarm
 * layout. Its LayoutState and AlarmState enums are separate types from ScheduleAlarmContract's
 * lookalike enums, so values cannot be passed between the two contracts.
 */
package de.lanronex.brustcheck.presentation.contract;

import org.joda.time.LocalDate;

public class PeriodContract {

    public interface Presenter extends IBasePresenter {

        void pickedDate(int year, int month, int dayOfMonth);

        void pickedTime(int hourOfDay, int minute);

        void pickedCycleValue(int cycle);

        /**
         * Overloads IBasePresenter.onCreate() rather than replacing it, so an implementation must
         * supply both versions.
         */
        void onCreate(int mode, View.AlarmState alarmState);

        /**
         * Likewise an overload of the inherited no-argument onResume.
         */
        void onResume(String savedDate);

        void saveEditBtnClicked(boolean editMode);

        void showAlarmIsOnLayout();

        void showAlarmIsOffLayout();

        void pickedTermValue(int value);

        void deleteBtnClicked();

        void updateSavedDate(String savedDate, boolean alarmOn);

        void saveDataAfterEditing();

        void revertLayoutToEditingMode();

        void setUpAlarm(LocalDate alarmDate, int hour, int minutes, int cycle);

        void cancelAlarm();

        void calendarFieldClicked();

        void timePickerClicked();

        void cyclePickerClicked();

        void onPageChanged(int seekPosition, LayoutState mState, boolean alarmIsOnMode);

        void setUpEditingMode();

        void setUpPeriodLayout();

        void periodLayoutIsVisible();

        void setUpAlarmLayout();

        void alarmLayoutIsVisible();

        /**
         * This is distinct from ScheduleAlarmContract's AlarmIsOnMode, which spells its first
         * constant SavedDataMode rather than SaveDataMode.
         */
        enum LayoutState {SaveDataMode, EditingMode}
    }

    public interface View {
        void openCalendarDialog(LocalDate mCurrentDate);

        void setUpCalendarFieldTxt(int day);

        void setUpCalendarFieldTxtWithMonth(int month);

        void setUpCalendarFieldTxtWithDate(LocalDate dateTime);

        void setUpHourTxt(int hour, int minute);

        void setUpSavedDate(String savedDate);

        void setUpCycleTxt(int cycle);

        void openTimePicker(int hour, int minute);

        void openCyclePicker(int option);

        void setUpSaveEditBtnTxt(boolean editMode);

        void showHideCycleLayout(boolean visible);

        void showSecondTabFieldsLayout();

        void showHideNotifyAlarmLayout(boolean visible);

        void openTermCalendarDialog(int option);

        void editBtnClicked(boolean editMode);

        void changedSaveEditBtnState(Presenter.LayoutState state);

        void animatePeriodLayout();

        void animateNotifyAlarmLayout();

        void showHideFieldsLayout(boolean visible);

        void showSnackBar();

        void checkIsPeriodLayoutVisible();

        void checkIsAlarmLayoutVisible();

        /**
         * Nested in View but also used by Presenter.onCreate, so moving or renaming it changes
         * both interfaces.
         */
        enum AlarmState {AlarmIsOn, AlarmIsOff}
    }

    public interface DialogPickerCallback {
        void calendarPickerConfirmed(int year, int month, int dayOfMonth);

        void timePickerConfirmed(int hourOfDay, int minute);

        void cyclePickerConfirmed(int cycle);

        void termCalendarPickerConfirmed(int value);
    }

}
