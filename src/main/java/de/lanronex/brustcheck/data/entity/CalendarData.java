package de.lanronex.brustcheck.data.entity;

/**
 * A saved reminder: the start date in millis, the days until the alarm, and the picked hour and
 * minute. SharedPref stores it as JSON.
 */
public class CalendarData {

    private final long date;
    private final int value;
    private final int hour;
    private final int minute;

    public CalendarData(long date, int value, int hour, int minute) {
        this.date = date;
        this.value = value;
        this.hour = hour;
        this.minute = minute;
    }

    public long getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
