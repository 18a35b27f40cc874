/*
 * Schedules and cancels reminder alarms through the system AlarmManager, each delivered as a
 * broadcast to AlarmReceiverService. setAlarm puts the notification id, the periodic flag, the
 * trigger time in epoch milliseconds and a follow-up value into the intent. It uses the
 * notification id as the PendingIntent request code, and cancelAlarm rebuilds a matching
 * PendingIntent from that same id, so both calls must agree on it.
 */
package de.lanronex.brustcheck.presentation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import de.lanronex.brustcheck.domain.service.AlarmReceiverService;

import org.joda.time.DateTime;

public class AlarmUtils {

    /**
     * The reminder's notificationID, which setAlarm and cancelAlarm also use as the PendingIntent
     * request code.
     */
    public static final int PERIODIC_DATE_REQUEST_CODE = 0;

    /**
     * Calling again with the same notificationID replaces the earlier alarm. PendingIntent
     * identity ignores extras, so the request code and target class match, and FLAG_UPDATE_CURRENT
     * overwrites the stored extras with the new ones.
     */
    public static void setAlarm(Context context, DateTime dateTime, boolean isPeriodicDate, int valueForNextAlarm, int notificationID) {
        Intent alarmIntent = new Intent(context, AlarmReceiverService.class);
        alarmIntent.putExtra(AlarmReceiverService.NOTIFICATION_ID, notificationID);
        alarmIntent.putExtra(AlarmReceiverService.IS_PERIODIC_DATE, isPeriodicDate);
        alarmIntent.putExtra(AlarmReceiverService.ALARM_DATE, dateTime.getMillis());
        alarmIntent.putExtra(AlarmReceiverService.VALUE_FOR_NEXT_ALARM, valueForNextAlarm);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationID, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The one PendingIntent serves both as the alarm clock's show intent and as the operation
        // fired at dateTime's millisecond time.
        AlarmManager.AlarmClockInfo ac = new AlarmManager.AlarmClockInfo(dateTime.getMillis(), pendingIntent);
        alarmManager.setAlarmClock(ac, pendingIntent);
    }

    public static void cancelAlarm(Context context, int notificationID) {
        Intent intent = new Intent(context, AlarmReceiverService.class);
        intent.putExtra(AlarmReceiverService.NOTIFICATION_ID, notificationID);
        // Only NOTIFICATION_ID is set here because extras play no part in matching. The request
        // code and receiver class alone make this equal the PendingIntent built in setAlarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

}
