/*
 * Holds the form state of the periodic alarm screen (start date, hour, minute, interval, alarm
 * state and a pair of edit/saved modes) and turns it into a stored, scheduled alarm. setUpAlarm
 * writes CalendarData and a display date to IAppSettingsRepository and schedules through
 * AlarmUtils. cancelAlarm clears the stored flags and cancels the alarm under the same request
 * code. setUpPreviouslyPickedValues loads the fields back from the stored CalendarData, and the
 * revert methods reset them to defaults.
 */
package de.lanronex.brustcheck.presentation.presenter;

import de.lanronex.brustcheck.data.entity.CalendarData;
import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.AlarmUtils;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.contract.ScheduleAlarmContract;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class ScheduleAlarmPresenterImpl {

    public PeriodCalendarContract.View view;
    public IAppSettingsRepository iAppSettingsRepository;
    public LocalDate date = new LocalDate();
    private final LocalDate currentDate = new LocalDate();

    static final int DEFAULT_DAYS_OF_MONTH = 30;
    private static final int DEFAULT_HOURS = 9;
    private static final int DEFAULT_MINUTES = 0;
    /**
     * Hour and minute start at 9:00, and revertValuesForFields resets them to that.
     */
    int hours = DEFAULT_HOURS;
    int minutes = DEFAULT_MINUTES;
    /**
     * No interval picked; setUpAlarm then uses DEFAULT_DAYS_OF_MONTH.
     */
    public static final int EMPTY_VALUE = -1;
    int pickedValue = EMPTY_VALUE;
    ScheduleAlarmContract.Presenter.AlarmState alarmState;

    public static final int FIRST_TAB = 0;
    static final int SECOND_TAB = 1;

    /**
     * Every method that sets these two also sets them to opposite values, and so does their
     * initial state.
     */
    ScheduleAlarmContract.Presenter.AlarmIsOnMode nextAlarmIsOnMode = ScheduleAlarmContract.Presenter.AlarmIsOnMode.EditingMode, currentAlarmIsOnMode = ScheduleAlarmContract.Presenter.AlarmIsOnMode.SavedDataMode;

    boolean isCalendarFieldSetUp;

    ScheduleAlarmPresenterImpl(IAppSettingsRepository iAppSettingsRepository) {
        this.iAppSettingsRepository = iAppSettingsRepository;
    }

    /**
     * Persists the start date, hour, minute and interval, then schedules the alarm
     * daysBetweenAlarms days later. For example, daysBetweenAlarms -1 becomes 30, so the alarm
     * lands 30 days after startDate at hour:minute.
     */
    void setUpAlarm(boolean isPeriodicDate, LocalDate startDate, int daysBetweenAlarms, int minute, int hour) {
        // A null start date falls back to today, so the alarm counts from the current day.
        if (startDate == null) startDate = new LocalDate();
        // The alarm is at the picked hour and minute, with zero seconds and milliseconds.
        DateTime dateTime = startDate.toDateTime(new LocalTime(hour, minute));

        if (daysBetweenAlarms == EMPTY_VALUE) daysBetweenAlarms = DEFAULT_DAYS_OF_MONTH;

        // The stored millis are the start moment, not the fire moment, which is why
        // setUpPreviouslyPickedValues gets the picked start date back; the interval has already
        // been defaulted, so -1 is never stored.
        iAppSettingsRepository.setPeriodCalendarData(new CalendarData(dateTime.getMillis(), daysBetweenAlarms, hour, minute));

        // Example: a start on day N at 9:00 with interval 30 fires on day N+30 at 9:00, crossing
        // month ends the way the calendar does.
        dateTime = dateTime.plusDays(daysBetweenAlarms);

        // The fire day, not the start day, is formatted here; FixTermView compares its shown text
        // with this value.
        String savedAlarmDate = Utils.getFullDayMonthAndYearFromPicker(dateTime.toLocalDate());

        // The request code must match the one cancelAlarm passes, or the cancel won't hit this
        // alarm.
        AlarmUtils.setAlarm(App.getGlobalContext(), dateTime, isPeriodicDate, daysBetweenAlarms, AlarmUtils.PERIODIC_DATE_REQUEST_CODE);

        iAppSettingsRepository.setIsPeriodDateSaved(true);
        iAppSettingsRepository.setPeriodicSavedDate(savedAlarmDate);
    }

    void cancelAlarm() {
        // The stored CalendarData is left untouched; only the saved flag and display date are
        // cleared before the alarm is cancelled.
        iAppSettingsRepository.setIsPeriodDateSaved(false);
        iAppSettingsRepository.setPeriodicSavedDate(null);
        iAppSettingsRepository.setIsAlarmOnPreviouslyTabDeleted(true);
        AlarmUtils.cancelAlarm(App.getGlobalContext(), AlarmUtils.PERIODIC_DATE_REQUEST_CODE);
    }

    void setUpPreviouslyPickedValues() {
        // Stored CalendarData is required: each getter call rereads it, and a null result throws.
        // The date is rebuilt from the stored start millis in the default time zone.
        date = new DateTime(iAppSettingsRepository.getPeriodCalendarData().getDate()).toLocalDate();
        hours = iAppSettingsRepository.getPeriodCalendarData().getHour();
        minutes = iAppSettingsRepository.getPeriodCalendarData().getMinute();
        pickedValue = iAppSettingsRepository.getPeriodCalendarData().getValue();
    }

    void revertFlagsForEditingMode() {
        currentAlarmIsOnMode = ScheduleAlarmContract.Presenter.AlarmIsOnMode.EditingMode;
        nextAlarmIsOnMode = ScheduleAlarmContract.Presenter.AlarmIsOnMode.SavedDataMode;
    }

    void revertFlagsForSavedDataMode() {
        currentAlarmIsOnMode = ScheduleAlarmContract.Presenter.AlarmIsOnMode.SavedDataMode;
        nextAlarmIsOnMode = ScheduleAlarmContract.Presenter.AlarmIsOnMode.EditingMode;
    }

    void revertValuesForFields() {
        // currentDate is fixed when the presenter is built, so a reset goes back to that day, with
        // no interval (setUpAlarm would then use 30 days) and 9:00.
        isCalendarFieldSetUp = false;
        date = currentDate;
        pickedValue = EMPTY_VALUE;
        hours = DEFAULT_HOURS;
        minutes = DEFAULT_MINUTES;
    }

    void revertFlags() {
        // A full reset sets the field defaults, turns the alarm off and makes saved-data mode
        // current with editing next, the same pair the fields start with.
        revertValuesForFields();
        alarmState = ScheduleAlarmContract.Presenter.AlarmState.AlarmIsOff;
        currentAlarmIsOnMode = ScheduleAlarmContract.Presenter.AlarmIsOnMode.SavedDataMode;
        nextAlarmIsOnMode = ScheduleAlarmContract.Presenter.AlarmIsOnMode.EditingMode;
    }
}
