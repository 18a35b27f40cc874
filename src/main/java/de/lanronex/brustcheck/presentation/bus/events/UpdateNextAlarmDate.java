/*
 * Immutable value object carrying one alarm date as a string, in whatever format its creator
 * supplies.
 */
package de.lanronex.brustcheck.presentation.bus.events;

public class UpdateNextAlarmDate {
    private final String alarmDate;

    public UpdateNextAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    public String getAlarmDate() {
        return alarmDate;
    }
}
