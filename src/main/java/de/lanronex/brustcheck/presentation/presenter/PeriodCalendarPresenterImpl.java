/*
 * Drives a tab where the user picks a start date, a cycle length and a time to schedule an alarm.
 * The view switches between the fields layout and an alarm layout that shows the saved date.
 * onCreate and onPageChanged recompute alarmState from the repository's saved-period flag. The
 * inherited mode pair decides whether the edit/save button starts editing or saves. Saving refuses
 * empty fields, records FIRST_TAB as the owning tab and schedules through setUpAlarm with true as
 * its first argument. bindView must be called before onCreate or any callback.
 */
package de.lanronex.brustcheck.presentation.presenter;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.contract.ScheduleAlarmContract.Presenter.AlarmIsOnMode;
import de.lanronex.brustcheck.presentation.contract.ScheduleAlarmContract.Presenter.AlarmState;

public class PeriodCalendarPresenterImpl extends ScheduleAlarmPresenterImpl implements PeriodCalendarContract.Presenter {

    private PeriodCalendarContract.View view;

    public PeriodCalendarPresenterImpl(IAppSettingsRepository iAppSettingsRepository) {
        super(iAppSettingsRepository);
    }

    @Override
    public void onCreate() {
        // The saved-period flag in the repository is the only source of the on/off state.
        alarmState = iAppSettingsRepository.isPeriodDateSaved() ? AlarmState.AlarmIsOn : AlarmState.AlarmIsOff;
        switch (alarmState) {
            case AlarmIsOff:
                view.showHideFieldsAndAlarmLayout(true);
                showAlarmIsOffLayout();
                break;

            case AlarmIsOn:
                // An edit in progress keeps the fields visible even though an alarm is saved.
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
            // The view checks whether the saved date changed only while an alarm is on.
            view.checkIsAlarmDateChanged();
        }
    }

    @Override
    public void onDestroy() {
        // So far nothing to do
    }

    @Override
    public void onPause() {
        // So far nothing to do.
    }

    @Override
    public void bindView(PeriodCalendarContract.View view) {
        this.view = view;
    }

    @Override
    public void calendarLayoutClicked() {
        // The picker opens on the inherited date, which holds the last picked value.
        view.openCalendarPicker(date);
    }

    @Override
    public void pickedDate(int year, int month, int day) {
        // Marks the date as chosen, so showAlarmIsOffLayout shows it instead of the default field
        // text.
        isCalendarFieldSetUp = true;
        // The fields are set year, then month, then day. Joda's month setter clamps the day, so
        // Jan 31 becomes Feb 28, and the day setter then applies the picked day. A day the chosen
        // month lacks would throw.
        date = date.withYear(year).withMonthOfYear(month).withDayOfMonth(day);
        view.showPickedDate(date);
    }

    @Override
    public void cycleLayoutClicked() {
        view.openCyclePicker(pickedValue);
    }

    @Override
    public void pickedCycleValue(int value) {
        // The cycle value is stored as given, with no conversion to days.
        pickedValue = value;
        view.showPickedCycleValue(pickedValue);
    }

    @Override
    public void timePickerClicked() {
        // FIRST_TAB matches this tab's saved position; the month tab passes SECOND_TAB.
        view.openTimePickerDialog(FIRST_TAB, hours, minutes);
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
        view.showPickedCycleValue(pickedValue);

        // Until a date has been picked, the calendar field shows this tab's default text.
        if(isCalendarFieldSetUp)
            view.showPickedDate(date);
        else
            view.setUpCalendarFieldTxt(FIRST_TAB);
    }

    @Override
    public void showAlarmIsOnLayout() {
        view.showHideFieldsAndAlarmLayout(false);
        view.setUpSaveEditBtnTxt(false);
        if(iAppSettingsRepository.getPeriodicSavedDate() != null)
            view.showAlarmDate(iAppSettingsRepository.getPeriodicSavedDate());
    }

    @Override
    public void editSaveAlarmBtnClicked(boolean areFieldsEmpty) {
        // An empty form in the off state only shows a message and schedules nothing.
        if(alarmState == AlarmState.AlarmIsOff && areFieldsEmpty) {
            view.showMessage();
            return;
        }
        if(alarmState == AlarmState.AlarmIsOff) {
            alarmState = AlarmState.AlarmIsOn;
            // Recording FIRST_TAB makes this tab the owner that revertLayoutToEditingMode checks
            // against.
            iAppSettingsRepository.setAlarmSavedTabPosition(FIRST_TAB);
            view.changedSaveEditBtnState(currentAlarmIsOnMode);
            // The first argument is true here, whereas the month tab passes false.
            setUpAlarm(true, date, pickedValue, minutes, hours);
            view.animateShowingAlarmLayout(FIRST_TAB);
            view.showAlarmDate(iAppSettingsRepository.getPeriodicSavedDate());
        }
        else {
            switch (nextAlarmIsOnMode) {
                case EditingMode:
                    setUpEditingMode();
                    break;
                case SavedDataMode:
                    // The early return skips the flag reset, so the mode stays as it was and the
                    // next click tries to save again.
                    if(areFieldsEmpty) {
                        view.showMessage();
                        return;
                    }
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
        view.animateShowingFieldsLayout(FIRST_TAB);
    }

    @Override
    public void saveDataAfterEditing() {
        revertFlagsForSavedDataMode();
        view.changedSaveEditBtnState(currentAlarmIsOnMode);
        iAppSettingsRepository.setAlarmSavedTabPosition(FIRST_TAB);
        // The existing alarm is cancelled before it is scheduled again from the edited fields.
        cancelAlarm();
        setUpAlarm(true, date, pickedValue, minutes, hours);
        view.animateShowingAlarmLayout(FIRST_TAB);
        view.showAlarmDate(iAppSettingsRepository.getPeriodicSavedDate());
    }

    @Override
    public void revertLayoutToEditingMode() {
        revertFlagsForEditingMode();
        view.setUpSaveEditBtnTxt(true);

        // If this tab owns the alarm, the saved values are reloaded. Otherwise the fields are
        // reset to their off-state form.
        if (iAppSettingsRepository.getAlarmSavedTabPosition() == FIRST_TAB) {
            setUpPreviouslyPickedValues();
            view.showPickedDate(date);
            view.showPickedTime(hours, minutes);
            view.showPickedCycleValue(pickedValue);
        }
        else{
            revertValuesForFields();
            showAlarmIsOffLayout();
        }
    }

    @Override
    public void onPageChanged(AlarmIsOnMode alarmIsOnMode, boolean isEditBtnPreviouslyClicked) {
        alarmState = iAppSettingsRepository.isPeriodDateSaved() ? AlarmState.AlarmIsOn : AlarmState.AlarmIsOff;
        switch (alarmState) {
            case AlarmIsOff:
                view.checkIsFieldsLayoutVisible();
                break;
            case AlarmIsOn:
                if (alarmIsOnMode == AlarmIsOnMode.EditingMode) {
                    // A previously started edit is restored with the fields refilled and shown.
                    if (isEditBtnPreviouslyClicked) {
                        revertLayoutToEditingMode();
                        view.editBtnClicked(false);
                        view.showHideFieldsAndAlarmLayout(true);
                    } else{
                        // Editing mode is kept, and the view still checks the saved date and the
                        // alarm layout.
                        revertFlagsForEditingMode();
                        view.checkIsAlarmDateChanged();
                        view.checkIsAlarmLayoutVisible(false);
                    }
                } else {
                    // The inherited helper resets the pair to saved mode before the view checks
                    // the date.
                    revertFlagsForSavedDataMode();
                    view.checkIsAlarmDateChanged();
                    view.checkIsAlarmLayoutVisible(false);
                }
                break;
        }
    }

    @Override
    public void alarmLayoutIsVisible() {
        // The fields replace the alarm layout only while an edit is in progress.
        if(currentAlarmIsOnMode == AlarmIsOnMode.EditingMode) {
            revertLayoutToEditingMode();
            view.editBtnClicked(false);
            view.showHideFieldsAndAlarmLayout(true);
        }
    }

    @Override
    public void setUpAlarmLayout(boolean animateShowingAlarmLayout) {
        // Without animation, the on-state layout is shown only in saved mode.
        if(animateShowingAlarmLayout)
            view.animateShowingAlarmLayout(FIRST_TAB);
        else if(currentAlarmIsOnMode == AlarmIsOnMode.SavedDataMode)
            showAlarmIsOnLayout();
    }

    @Override
    public void setUpFieldsLayout() {
        revertFlags();
        showAlarmIsOffLayout();
        view.showHideFieldsAndAlarmLayout(true);
        // Clearing the flag makes fieldsLayoutIsVisible reset the fields at most once per deletion
        // flag.
        iAppSettingsRepository.setIsAlarmOnPreviouslyTabDeleted(false);
    }

    @Override
    public void fieldsLayoutIsVisible() {
        // While the repository flag is set, the fields are reset, and setUpFieldsLayout clears the
        // flag.
        if(iAppSettingsRepository.isAlarmOnPreviouslyTabDeleted()) {
            setUpFieldsLayout();
        }
    }

    @Override
    public void deleteBtnClicked() {
        // The flags are reset and the alarm cancelled before the empty fields are drawn.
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
