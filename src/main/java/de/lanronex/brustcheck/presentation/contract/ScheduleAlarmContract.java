package de.lanronex.brustcheck.presentation.contract;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;

/**
 * Shared base for both reminder modes: PeriodCalendarContract and FixTermContract extend this
 * Presenter and View.
 */
public class ScheduleAlarmContract {

    public interface Presenter extends IBasePresenter {

        void showAlarmIsOnLayout();

        void showAlarmIsOffLayout();

        void editSaveAlarmBtnClicked(boolean editingMode);

        /**
         * pageType uses AlarmIsOnMode, the enum ReminderContract's callback also takes. Changing
         * its constants affects both.
         */
        void onPageChanged(AlarmIsOnMode pageType, boolean alarmIsOnMode);

        void revertLayoutToEditingMode();

        void deleteBtnClicked();

        void updateSavedDate(String savedDate);

        void setUpAlarmLayout(boolean alarmIsOnMode);

        void setUpFieldsLayout();

        void fieldsLayoutIsVisible();

        void alarmLayoutIsVisible();

        void setUpEditingMode();

        void saveDataAfterEditing();

        void timePickerClicked();

        void pickedTime(int hourOfDay, int minute);

        /**
         * Also referenced by ReminderContract.ChangedAlarmStateCallback, so adding a constant
         * reaches that callback too.
         */
        enum AlarmIsOnMode {SavedDataMode, EditingMode}

        enum AlarmState {AlarmIsOn, AlarmIsOff}
    }

    public interface View {
        /**
         * The view exposes binders for both mode presenters and the parent callback. Which ones
         * get bound is decided by the caller.
         */
        void bindPeriodCalendarPresenter(PeriodCalendarContract.Presenter periodCalendarPresenter);

        void bindFixTermPresenter(FixTermContract.Presenter fixTermPresenter);

        void bindParentCallback(ReminderContract.ChangedAlarmStateCallback mCallback);

        void showHideFieldsAndAlarmLayout(boolean b);

        void setUpCalendarFieldTxt(int _30);

        void showAlarmDate(String savedDate);

        void editBtnClicked(boolean mEditingMode);

        void changedSaveEditBtnState(Presenter.AlarmIsOnMode mSavedDataMode);

        void setUpSaveEditBtnTxt(boolean editMode);

        void openTimePickerDialog(int hourOfDay, int minute, int buttonType);

        void showPickedTime(int hourOfDay, int minute);

        void animateShowingFieldsLayout(int dampingRatio);

        void animateShowingAlarmLayout(int dampingRatio);

        /**
         * Redeclared with the same signature in PeriodCalendarContract.View.
         */
        void bindAppSettingsRepository(IAppSettingsRepository mAppSettingsRepository);
    }

    public interface DialogPickerCallback {
        void timePickerConfirmed(int hourOfDay, int minute);
    }

}
