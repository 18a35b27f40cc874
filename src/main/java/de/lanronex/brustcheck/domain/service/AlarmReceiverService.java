/*
 * Handles a fired reminder alarm. It reads the alarm id, periodic flag, fire time and day interval
 * from the intent extras, cancels that alarm id, and saves the fired schedule as CalendarData. It
 * then schedules the next alarm the given number of days later under the same id. The next date is
 * stored as text, sent on RxBus as UpdateNextAlarmDate, and a notification is posted that opens
 * DetailsSelfCheckActivity.
 */
package de.lanronex.brustcheck.domain.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.data.entity.CalendarData;
import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.AlarmUtils;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.bus.RxBus;
import de.lanronex.brustcheck.presentation.bus.events.UpdateNextAlarmDate;
import de.lanronex.brustcheck.presentation.view.DetailsSelfCheckActivity;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AlarmReceiverService extends BroadcastReceiver {

    /**
     * Extra keys that the alarm intent carries and onReceive reads back.
     */
    public static final String ALARM_DATE = "ALARM_DATE";
    public static final String IS_PERIODIC_DATE = "IS_PERIODIC_DATE";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String NOTIFICATION_ARRIVED = "NOTIFICATION_ARRIVED";
    public static final String VALUE_FOR_NEXT_ALARM = "VALUE_FOR_NEXT_ALARM";


    @Inject RxBus rxBus;
    @Inject IAppSettingsRepository iAppSettingsRepository;


    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates this receiver outside Dagger, so its fields are injected here before
        // they are read. Not in the constructor: a receiver declared in the manifest may be created
        // before App.onCreate has built the component.
        App.getAppComponent().inject(this);

        // Without this extra the id is 1, and the same id is used to cancel, reschedule and build
        // the notification's PendingIntent.
        int identifier = intent.getIntExtra(NOTIFICATION_ID, 1);

        boolean isPeriodDate = intent.getBooleanExtra(IS_PERIODIC_DATE, false);

        // Without this extra the time is 0, which savedDate turns into the Unix epoch in the
        // default time zone.
        long time = intent.getLongExtra(ALARM_DATE, 0);

        DateTime savedDate = new DateTime(time);

        // With an interval of 0, timeToAlarm below equals the time that just fired.
        int daysBetweenAlarms = intent.getIntExtra(VALUE_FOR_NEXT_ALARM, 0);

        // The old alarm is cancelled before setAlarm re-registers the same identifier.
        AlarmUtils.cancelAlarm(context, identifier);

        // Hour and minute come from the fired time in the default zone, e.g. 09:30 for an alarm
        // that fired at 09:30 local time.
        CalendarData calendarData = new CalendarData(time, daysBetweenAlarms, savedDate.getHourOfDay(), savedDate.getMinuteOfHour());
        iAppSettingsRepository.setPeriodCalendarData(calendarData);

        // Joda's plusDays keeps the wall-clock time, so an alarm at 09:30 with an interval of 28
        // fires again 28 days later at 09:30, even across a daylight-saving change.
        DateTime timeToAlarm = savedDate.plusDays(daysBetweenAlarms);

        // Only the local date of the next alarm is formatted; its time of day is not part of the
        // string.
        String date = Utils.getFullDayMonthAndYearFromPicker(timeToAlarm.toLocalDate());

        //Set alarm again, so it is not cancel
        AlarmUtils.setAlarm(context, timeToAlarm, isPeriodDate, daysBetweenAlarms, identifier);

        // The date is saved first so that a screen reacting to the bus event and a screen opened
        // later both see the same value.
        iAppSettingsRepository.setPeriodicSavedDate(date);
        rxBus.send(new UpdateNextAlarmDate(date));
        sendNotification(context, context.getString(R.string.notification_message), identifier);


    }


    /**
     * Posts the reminder; requestCode is the alarm identifier, so each id gets its own
     * PendingIntent.
     */
    private void sendNotification(Context context, String messageBody, int requestCode) {

        Intent intent = new Intent(context, DetailsSelfCheckActivity.class);
        intent.putExtra(NOTIFICATION_ARRIVED, true);
        // Opens the activity with its slider at the first position.
        intent.putExtra("SLIDER_POSITION", 0);

        // If DetailsSelfCheckActivity is already in the task, the activities above it are closed
        // and it is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationChannel = "my_channel_01";
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not change its importance or vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "This is my channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(notificationChannel, "my_channel", importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Values alternate off and on durations in milliseconds, starting with a 100 ms pause.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setShowBadge(false);

            notificationManager.createNotificationChannel(mChannel);
        }

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code before the
        // new extras are attached.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, requestCode, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, notificationChannel)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setSound(soundUri)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        // The fixed id 1 means a new reminder replaces the one already shown, whatever the alarm
        // identifier.
        notificationManager.notify(1, notificationBuilder.build());
    }

}
