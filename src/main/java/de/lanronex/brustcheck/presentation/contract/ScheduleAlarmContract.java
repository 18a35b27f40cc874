/*
 * Shared base for the period-calendar and fixed-term reminder contracts, whose presenters and
 * views extend the ones here. The presenter handles the alarm time picker, the save/edit and
 * delete buttons, page changes and showing the fields or alarm layout. The view renders those
 * states and animates between layouts, and it is bound to both sub-presenters, the settings
 * repository and ReminderContract's parent callback.
 */
package de.lanronex.brustcheck.presentation.contract;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;

public class ScheduleAlarmContract {

    public interface Presenter extends IBasePresenter {

        void showAlarmIsOnLayout();

        void showAlarmIsOffLayout();

        void editSaveAlarmBtnClicked(boolean areFieldsEmpty);

        /**
         * alarmIsOnMode uses AlarmIsOnMode, the enum ReminderContract's callback also takes.
         * Changing its constants affects both.
         */
        void onPageChanged(AlarmIsOnMode alarmIsOnMode, boolean isEditBtnPreviouslyClicked);

        void revertLayoutToEditingMode();

        void deleteBtnClicked();

        void updateSavedDate(String savedDate);

        void setUpAlarmLayout(boolean animateShowingAlarmLayout);

        void setUpFieldsLayout();

        void fieldsLayoutIsVisible();

        void alarmLayoutIsVisible();

        void setUpEditingMode();

        void saveDataAfterEditing();

        void timePickerClicked();

        void pickedTime(int hourOfDay, int minute);

        /**
         * These two values are the button states passed to changedSaveEditBtnState on both the
         * view and the parent callback.
         */
        enum AlarmIsOnMode {SavedDataMode, EditingMode}

        /**
         * A separate enum from PeriodContract.View.AlarmState despite identical constants; the two
         * are not interchangeable.
         */
        enum AlarmState {AlarmIsOn, AlarmIsOff}
    }

    public interface View {
        void bindPeriodCalendarPresenter(PeriodCalendarContract.Presenter periodCalendarPresenter);

        void bindFixTermPresenter(FixTermContract.Presenter fixTermPresenter);

        void bindParentCallback(ReminderContract.ChangedAlarmStateCallback mCallback);

        void showHideFieldsAndAlarmLayout(boolean fieldsVisible);

        void setUpCalendarFieldTxt(int position);

        void showAlarmDate(String savedDate);

        void editBtnClicked(boolean editingMode);

        void changedSaveEditBtnState(Presenter.AlarmIsOnMode state);

        void setUpSaveEditBtnTxt(boolean editMode);

        void openTimePickerDialog(int position, int hourOfDay, int minute);

        void showPickedTime(int hourOfDay, int minute);

        void animateShowingFieldsLayout(int position);

        void animateShowingAlarmLayout(int position);

        void bindAppSettingsRepository(IAppSettingsRepository mAppSettingsRepository);
    }

    public interface DialogPickerCallback {
        void timePickerConfirmed(int hourOfDay, int minute);
    }

}
