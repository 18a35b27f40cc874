/*
 * Stores the app's reminder settings in the default SharedPreferences under fixed string keys.
 * Each setter writes at once with commit(), and each getter falls back to a default when its key
 * is absent: false for flags, null for strings and calendar data, 0 for the tab position.
 * CalendarData is kept as one Gson JSON string, so the object and string setters write the same
 * key that getPeriodCalendarData parses.
 */
package de.lanronex.brustcheck.data.persistance;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import de.lanronex.brustcheck.data.entity.CalendarData;
import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;

public class SharedPref implements IAppSettingsRepository {

    private final static String IS_PERIODIC_SAVED = "IS_PERIODIC_SAVED";
    private final static String PERIOD_DATE = "PERIOD_DATE";
    private final static String IS_ALARM_PREVIOUSLY_DELETED = "IS_ALARM_PREVIOUSLY_DELETED";
    private final static String PERIOD_CALENDAR_DATA = "PERIOD_CALENDAR_DATA";
    private final static String TAB_POSITION = "TAB_POSITION";

    private final SharedPreferences pref;

    public SharedPref(Context context) {
        // The application context is used, so every Context passed in opens the same default
        // preferences file.
        pref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    @Override
    public boolean isPeriodDateSaved() {
        return pref.getBoolean(IS_PERIODIC_SAVED, false);
    }

    @Override
    public void setIsPeriodDateSaved(boolean val) {
        // commit() writes synchronously, so the value is on disk before the call returns.
        pref.edit().putBoolean(IS_PERIODIC_SAVED, val).commit();
    }

    @Override
    public String getPeriodicSavedDate() {
        // Null until a date has been saved, so callers must handle a missing value.
        return pref.getString(PERIOD_DATE, null);
    }

    @Override
    public void setPeriodicSavedDate(String date) {
        pref.edit().putString(PERIOD_DATE, date).commit();
    }

    @Override
    public boolean isAlarmOnPreviouslyTabDeleted() {
        return pref.getBoolean(IS_ALARM_PREVIOUSLY_DELETED, false);
    }

    @Override
    public void setIsAlarmOnPreviouslyTabDeleted(boolean val) {
        pref.edit().putBoolean(IS_ALARM_PREVIOUSLY_DELETED, val).commit();
    }

    @Override
    public CalendarData getPeriodCalendarData() {
        Gson gson = new Gson();
        String fromPref = pref.getString(PERIOD_CALENDAR_DATA, null);
        // A key that was never written gives null here instead of an empty CalendarData.
        if (fromPref == null) return null;
        else return gson.fromJson(fromPref, CalendarData.class);
    }

    @Override
    public void setPeriodCalendarData(CalendarData periodCalendarData) {
        Gson gson = new Gson();
        String json = gson.toJson(periodCalendarData, CalendarData.class);
        // Delegates so that both overloads store under PERIOD_CALENDAR_DATA.
        setPeriodCalendarData(json);
    }

    @Override
    public void setPeriodCalendarData(String periodCalendarData) {
        pref.edit().putString(PERIOD_CALENDAR_DATA, periodCalendarData).commit();
    }

    @Override
    public int getAlarmSavedTabPosition() {
        // Returns the first tab, 0, when no position was ever saved.
        return pref.getInt(TAB_POSITION, 0);
    }

    @Override
    public void setAlarmSavedTabPosition(int tabPosition) {
        pref.edit().putInt(TAB_POSITION, tabPosition).commit();
    }
}
