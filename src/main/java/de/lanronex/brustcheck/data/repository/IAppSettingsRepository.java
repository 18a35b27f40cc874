/*
 * Declares the settings store that AlarmReceiverService writes to; SharedPref implements it over
 * SharedPreferences.
 */
package de.lanronex.brustcheck.data.repository;

import de.lanronex.brustcheck.data.entity.CalendarData;

public interface IAppSettingsRepository {

    boolean isPeriodDateSaved();

    void setIsPeriodDateSaved(boolean val);

    String getPeriodicSavedDate();

    void setPeriodicSavedDate(String date);

    boolean isAlarmOnPreviouslyTabDeleted();

    void setIsAlarmOnPreviouslyTabDeleted(boolean val);

    CalendarData getPeriodCalendarData();

    void setPeriodCalendarData(CalendarData periodCalendarData);

    /**
     * SharedPref stores this string as it is, and getPeriodCalendarData later parses it as
     * CalendarData JSON.
     */
    void setPeriodCalendarData(String periodCalendarData);

    int getAlarmSavedTabPosition();

    void setAlarmSavedTabPosition(int position);
}
