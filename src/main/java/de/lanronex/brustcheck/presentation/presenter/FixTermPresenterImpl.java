/*
 * Drives a tab where the user picks a number of months and a time to schedule an alarm. The view
 * switches between a fields layout, used when the alarm is off or being edited, and an alarm
 * layout that shows the saved date. onCreate and onPageChanged recompute alarmState from whether
 * the repository holds a saved period date. In the on state, the inherited currentAlarmIsOnMode
 * and nextAlarmIsOnMode decide whether the edit/save button starts editing or saves. Saving
 * records SECOND_TAB as the owning tab, which editing later compares against. bindFixTermView must
 * be called before onCreate or any callback, because every method uses the view.
 */
package de.lanronex.brustcheck.presentation.presenter;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;
import de.lanronex.brustcheck.presentation.contract.ScheduleAlarmContract.Presenter.AlarmIsOnMode;
import de.lanronex.brustcheck.presentation.contract.ScheduleAlarmContract.Presenter.AlarmState;

public class FixTermPresenterImpl extends ScheduleAlarmPresenterImpl implements FixTermContract.Presenter {

    private FixTermContract.View view;

    public FixTermPresenterImpl(IAppSettingsRepository iAppSettingsRepository) {
        super(iAppSettingsRepository);
    }

    @Override
    public void onCreate() {
        // The repository flag is the only input to the state, so the state follows whatever was
        // last saved or cancelled.
        alarmState = iAppSettingsRepository.isPeriodDateSaved() ? AlarmState.AlarmIsOn : AlarmState.AlarmIsOff;
        switch (alarmState) {
            case AlarmIsOff:
                view.showHideFieldsAndAlarmLayout(true);
                showAlarmIsOffLayout();
                break;

            case AlarmIsOn:
                // When an alarm exists but an edit was in progress, the fields layout is shown
                // instead of the saved date.
                if(currentAlarmIsOnMode == AlarmIsOnMode.EditingMode)
                    showAlarmIsOffLayout();
                else
                    showAlarmIsOnLayout();
                break;
        }
    }

    @Override
    public void onResume() {
        if(alarmState == AlarmState.AlarmIsOn) {
            // The view is asked to check whether the saved alarm date changed only while an alarm
            // is on.
            view.checkIsAlarmDateChanged();
        }
    }

    @Override
    public void onDestroy() {
        // So far nothing to do;
    }

    @Override
    public void onPause() {
        // So far nothing to do;
    }

    @Override
    public void bindFixTermView(FixTermContract.View view) {
        this.view = view;
    }

    @Override
    public void monthPickerClicked() {
        view.openMonthDialog(pickedValue);
    }

    @Override
    public void pickedMonthValue(int value) {
        // The count is kept in days but the view is shown months. For example, with a factor of
        // 30, picking 2 stores 60, and showAlarmIsOffLayout later divides that back to 2.
        pickedValue = value * DEFAULT_DAYS_OF_MONTH;
        view.showPickedMonthValue(value);
    }

    @Override
    public void timePickerClicked() {
        // SECOND_TAB matches this tab's saved position; the calendar tab passes FIRST_TAB.
        view.openTimePickerDialog(SECOND_TAB, hours, minutes);
    }

    @Override
    public void pickedTime(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
        view.showPickedTime(hours, minutes);
    }

    @Override
    public void showAlarmIsOffLayout() {
        view.setUpSaveEditBtnTxt(true);
        view.showPickedTime(hours, minutes);
        view.hideCycleLayout();

        // EMPTY_VALUE means no month count was picked, so the field gets this tab's default text
        // instead of a computed value.
        if(pickedValue == EMPTY_VALUE)
            view.setUpCalendarFieldTxt(SECOND_TAB);
        else {
            // This is integer division, so a stored value that is not a whole multiple shows
            // rounded down: with a factor of 30, 45 days displays as 1.
            int month = pickedValue / DEFAULT_DAYS_OF_MONTH;
            view.showPickedMonthValue(month);
        }
    }

    @Override
    public void showAlarmIsOnLayout() {
        view.showHideFieldsAndAlarmLayout(false);
        view.setUpSaveEditBtnTxt(false);
        // If the repository returns null, the alarm date text is left as it was.
        if(iAppSettingsRepository.getPeriodicSavedDate() != null)
            view.showAlarmDate(iAppSettingsRepository.getPeriodicSavedDate());
    }

    @Override
    public void editSaveAlarmBtnClicked(boolean areFieldsEmpty) {
        // areFieldsEmpty is not consulted on this tab, so the off state goes straight to
        // scheduling.
        if(alarmState == AlarmState.AlarmIsOff) {
            alarmState = AlarmState.AlarmIsOn;
            // Recording SECOND_TAB marks this tab as the owner of the alarm.
            // revertLayoutToEditingMode compares against this position to decide whether to reload
            // the saved values or reset the fields.
            iAppSettingsRepository.setAlarmSavedTabPosition(SECOND_TAB);
            view.changedSaveEditBtnState(currentAlarmIsOnMode);
            // The first argument is false here, whereas the calendar tab passes true.
            setUpAlarm(false, date, pickedValue, minutes, hours);
            view.animateShowingAlarmLayout(SECOND_TAB);
            // The date is read only after setUpAlarm has run, so a date stored by that call is the
            // one displayed.
            view.showAlarmDate(iAppSettingsRepository.getPeriodicSavedDate());
        }
        else {
            // In the on state the button toggles: nextAlarmIsOnMode decides whether this click
            // opens the fields for editing or saves the edit.
            switch (nextAlarmIsOnMode) {
                case EditingMode:
                    setUpEditingMode();
                    break;
                case SavedDataMode:
                    saveDataAfterEditing();
                    break;
            }
        }
    }

    @Override
    public void setUpEditingMode() {
        revertLayoutToEditingMode();
        view.editBtnClicked(true);
        view.changedSaveEditBtnState(currentAlarmIsOnMode);
        view.animateShowingFieldsLayout(SECOND_TAB);
    }

    @Override
    public void saveDataAfterEditing() {
        revertFlagsForSavedDataMode();
        view.changedSaveEditBtnState(currentAlarmIsOnMode);
        iAppSettingsRepository.setAlarmSavedTabPosition(SECOND_TAB);
        // The scheduled alarm is cancelled first, then set up again from the edited values.
        cancelAlarm();
        setUpAlarm(false, date, pickedValue, minutes, hours);
        view.animateShowingAlarmLayout(SECOND_TAB);
        view.showAlarmDate(iAppSettingsRepository.getPeriodicSavedDate());
    }

    @Override
    public void revertLayoutToEditingMode() {
        revertFlagsForEditingMode();
        view.setUpSaveEditBtnTxt(true);
        // If this tab owns the saved alarm, its previous values are reloaded and shown. Otherwise
        // the fields are reset and drawn as in the off state.
        if (iAppSettingsRepository.getAlarmSavedTabPosition() == SECOND_TAB) {
            setUpPreviouslyPickedValues();

            int month = pickedValue / DEFAULT_DAYS_OF_MONTH;
            view.showPickedMonthValue(month);
            view.showPickedTime(hours, minutes);
            view.hideCycleLayout();
        }
        else{
            revertValuesForFields();
            showAlarmIsOffLayout();
        }
    }

    @Override
    public void onPageChanged(AlarmIsOnMode alarmIsOnMode, boolean isEditBtnPreviouslyClicked) {
        // The state is re-read from the shared repository flag on every page change, not kept from
        // the last visit.
        alarmState = iAppSettingsRepository.isPeriodDateSaved() ? AlarmState.AlarmIsOn : AlarmState.AlarmIsOff;
        switch (alarmState) {
            case AlarmIsOff:
                view.checkIsFieldsLayoutVisible();
                break;
            case AlarmIsOn:
                if (alarmIsOnMode == AlarmIsOnMode.EditingMode) {
                    // A previously started edit is restored: the fields are refilled and shown
                    // instead of the alarm layout.
                    if (isEditBtnPreviouslyClicked) {
                        revertLayoutToEditingMode();
                        view.editBtnClicked(false);
                        view.showHideFieldsAndAlarmLayout(true);
                    } else{
                        revertFlagsForEditingMode();
                        view.checkIsAlarmLayoutVisible(false);
                    }
                } else {
                    // This is saved mode, so the next button press enters editing.
                    currentAlarmIsOnMode  = AlarmIsOnMode.SavedDataMode;
                    nextAlarmIsOnMode = AlarmIsOnMode.EditingMode;
                    view.checkIsAlarmDateChanged();
                    view.checkIsAlarmLayoutVisible(false);
                }
                break;
        }
    }

    @Override
    public void alarmLayoutIsVisible() {
        // The fields replace the alarm layout only while an edit is still in progress.
        if(currentAlarmIsOnMode == AlarmIsOnMode.EditingMode) {
            revertLayoutToEditingMode();
            view.editBtnClicked(false);
            view.showHideFieldsAndAlarmLayout(true);
        }
    }

    @Override
    public void setUpAlarmLayout(boolean animateShowingAlarmLayout) {
        // Without animation, the on-state layout is shown only in saved mode, so an edit in
        // progress keeps its fields.
        if(animateShowingAlarmLayout)
            view.animateShowingAlarmLayout(SECOND_TAB);
        else if(currentAlarmIsOnMode == AlarmIsOnMode.SavedDataMode)
            showAlarmIsOnLayout();
    }

    @Override
    public void setUpFieldsLayout() {
        revertFlags();
        showAlarmIsOffLayout();
        view.showHideFieldsAndAlarmLayout(true);
        // Clearing the flag stops fieldsLayoutIsVisible from resetting the fields again on its
        // next call.
        iAppSettingsRepository.setIsAlarmOnPreviouslyTabDeleted(false);
    }

    @Override
    public void fieldsLayoutIsVisible() {
        // While the repository flag is set, the fields are reset once, and setUpFieldsLayout then
        // clears the flag.
        if(iAppSettingsRepository.isAlarmOnPreviouslyTabDeleted()) {
            setUpFieldsLayout();
        }
    }

    @Override
    public void deleteBtnClicked() {
        revertFlags();
        cancelAlarm();
        showAlarmIsOffLayout();
        view.animateShowingFieldsLayout(FIRST_TAB);
    }

    @Override
    public void updateSavedDate(String date) {
        view.showAlarmDate(date);
        // true is passed here, while the page-change paths pass false.
        view.checkIsAlarmLayoutVisible(true);
    }
}
