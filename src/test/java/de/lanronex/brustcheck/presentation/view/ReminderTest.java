/*
 * Robolectric tests of the reminder section, which pages between a period-based view and a
 * fixed-interval view. The constructor opens the reminder tab and takes both page views from the
 * pager adapter's private array; the helpers drive the date, time and number pickers the views
 * open as dialog fragments tagged Calendar, run pending main-thread work after each action, and
 * check the alarm Robolectric records. The tests cover validation, saving, editing and deleting on
 * both pages, how the pages mirror each other, pickers on rebuild, and what a fired alarm stores,
 * reschedules, shows and notifies.
 */
package de.lanronex.brustcheck.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.data.entity.CalendarData;
import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.domain.service.AlarmReceiverService;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.presenter.PeriodCalendarPresenterImpl;
import de.lanronex.brustcheck.presentation.view.custom.CustomViewPager;

import java.time.Duration;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final ActivityController<FeedActivity> controller = Robolectric.buildActivity(FeedActivity.class).setup();
    private final FeedActivity feed = controller.get();
    private final IAppSettingsRepository settings = feed.iAppSettingsRepository;
    private final ShadowAlarmManager alarms = shadowOf(feed.getSystemService(AlarmManager.class));
    private final View reminder;
    private final PeriodCalendarView period;
    private final FixTermView fixTerm;

    public ReminderTest() {
        ((TabLayout) feed.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        reminder = feed.getFragmentManager().findFragmentById(R.id.container).getView();
        ViewPager pager = reminder.findViewById(R.id.viewPager);
        // Reads the adapter's private page array: index 0 is the period view, index 1 the
        // fixed-interval view.
        View[] pages = ReflectionHelpers.getField(pager.getAdapter(), "pages");
        period = (PeriodCalendarView) pages[0];
        fixTerm = (FixTermView) pages[1];
    }

    private static void idle() {
        // Advancing the clock a second lets queued work and short delays finish, not only what is
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void tab(int position) {
        ((TabLayout) reminder.findViewById(R.id.tabLayout)).getTabAt(position).select();
        idle();
    }

    private DialogFragment open(View view, int layout) {
        view.findViewById(layout).performClick();
        idle();
        // Pickers are looked up by the tag Calendar they are shown with.
        return (DialogFragment) feed.getFragmentManager().findFragmentByTag("Calendar");
    }

    private static long pickers(Activity activity) {
        return activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).count();
    }

    private void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) open(period, R.id.calendarLayout).getDialog();
        // DatePicker months start at 0, so the calendar month is lowered by one.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickTime(View view, int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) open(view, R.id.clockLayout).getDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens a number wheel, checks its title, turns it down by the steps, checks the new title. */
    private void pickNumber(View view, int layout, String title, int steps, String newTitle) {
        View dialog = open(view, layout).getView();
        NumberPicker wheel = dialog.findViewById(R.id.numberPicker);
        assertEquals(title, text(dialog, R.id.title));
        // Reads the wheel's private row height; it is positive only once the wheel is laid out,
        // and scrolling by it moves the wheel one value.
        int step = ReflectionHelpers.getField(wheel, "mSelectorElementHeight");
        assertTrue(step > 0);
        // Each upward scroll by one row raises the value by one, so 23 days and five steps give
        // 28.
        for (int i = 0; i < steps; i++) wheel.scrollBy(0, -step);
        assertEquals(newTitle, text(dialog, R.id.title));
        dialog.findViewById(R.id.okBtn).performClick();
        idle();
    }

    private void click(View view, int button) {
        view.findViewById(button).performClick();
        idle();
    }

    private String snackbar() {
        View text = feed.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private static long at(LocalDate date, int hour, int minute) {
        // Local date and time turned into epoch millis in the default time zone, the form the
        // alarm trigger times take.
        return date.toLocalDateTime(new org.joda.time.LocalTime(hour, minute)).toDateTime().getMillis();
    }

    private void assertOneAlarm(long at, boolean periodic, int days) {
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(at, scheduled.get(0).getTriggerAtMs());
        // A non-null alarm clock info shows the alarm was set as an alarm clock.
        assertNotNull(scheduled.get(0).getAlarmClockInfo());
        Intent intent = shadowOf(scheduled.get(0).operation).getSavedIntent();
        // The default is the opposite of the expected flag, so a missing extra fails.
        assertEquals(periodic, intent.getBooleanExtra(AlarmReceiverService.IS_PERIODIC_DATE, !periodic));
        assertEquals(days, intent.getIntExtra(AlarmReceiverService.VALUE_FOR_NEXT_ALARM, 0));
    }

    private void assertFieldsShown(View view, boolean shown) {
        // Input fields and the saved-date notice are shown exclusively: one visible, the other
        // gone.
        assertEquals(shown ? View.VISIBLE : View.GONE, view.findViewById(R.id.periodLayout).getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, view.findViewById(R.id.notifyLayout).getVisibility());
    }

    @Test
    public void periodReminderSavesEditsAndDeletes() {
        assertFieldsShown(period, true);
        assertTrue(period.getHeight() > 0);
        assertEquals("Erster Tag der Periode", text(period, R.id.calendarTxt));
        assertEquals("09:00 Uhr", text(period, R.id.hourTxt));
        // Saving with no date picked shows the missing-data snackbar and stores and schedules
        // nothing.
        click(period, R.id.editSaveBtn);
        assertEquals(feed.getString(R.string.fields_data_missing), snackbar());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(settings.isPeriodDateSaved());

        pickDate(2026, 3, 3);
        assertEquals("Dienstag, 3. März 2026", text(period, R.id.calendarTxt));
        pickNumber(period, R.id.cycleLayout, "23 Tage", 5, "28 Tage");
        assertEquals("28 Tage", text(period, R.id.cycleTxt));
        pickTime(period, 8, 30);
        assertEquals("08:30 Uhr", text(period, R.id.hourTxt));
        click(period, R.id.editSaveBtn);
        // The alarm fires one cycle after the picked first day at the picked time: the 3rd plus 28
        // days is the 31st.
        assertOneAlarm(at(new LocalDate(2026, 3, 31), 8, 30), true, 28);
        CalendarData stored = settings.getPeriodCalendarData();
        // What is stored is the picked start day with the picked time, not the alarm date.
        assertEquals(at(new LocalDate(2026, 3, 3), 8, 30), stored.getDate());
        assertEquals(28, stored.getValue());
        assertEquals("Dienstag, 31. März 2026", settings.getPeriodicSavedDate());
        assertFieldsShown(period, false);
        assertEquals("Dienstag, 31. März 2026", text(period, R.id.savedDateTxt));
        assertEquals("Bearbeiten", text(period, R.id.editSaveBtn));

        click(period, R.id.editSaveBtn);
        assertFieldsShown(period, true);
        // Editing refills the fields from the stored reminder.
        assertEquals("Dienstag, 3. März 2026", text(period, R.id.calendarTxt));
        assertEquals("08:30 Uhr", text(period, R.id.hourTxt));
        pickNumber(period, R.id.cycleLayout, "28 Tage", 2, "30 Tage");
        click(period, R.id.editSaveBtn);
        // With a 30-day cycle the same start gives an alarm on the 2nd of the following month.
        assertOneAlarm(at(new LocalDate(2026, 4, 2), 8, 30), true, 30);

        click(period, R.id.deleteBtn);
        // Deleting cancels the alarm, clears the stored reminder and its date, and puts back the
        // empty fields with the cycle placeholder.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(settings.isPeriodDateSaved());
        assertNull(settings.getPeriodicSavedDate());
        assertFieldsShown(period, true);
        assertEquals("Zykluslänge", text(period, R.id.cycleTxt));
    }

    @Test
    public void fixedTermReminderSavesInMonthsAndBothTabsFollowIt() {
        tab(1);
        assertEquals(View.GONE, fixTerm.findViewById(R.id.cycleLayout).getVisibility());
        // On this page the field picks months, starting at one month, and the cycle field is
        // hidden.
        pickNumber(fixTerm, R.id.calendarLayout, "Abstand: 1 Monat", 1, "Abstand: 2 Monate");
        assertEquals("Abstand: 2 Monate", text(fixTerm, R.id.calendarTxt));
        pickTime(fixTerm, 7, 15);
        click(fixTerm, R.id.editSaveBtn);
        LocalDate today = new LocalDate();
        // Months count as 30 days each, so two months schedule a non-periodic alarm 60 days from
        // today.
        assertOneAlarm(at(today.plusDays(60), 7, 15), false, 60);
        assertFieldsShown(fixTerm, false);

        click(fixTerm, R.id.editSaveBtn);
        assertEquals("Abstand: 2 Monate", text(fixTerm, R.id.calendarTxt));
        pickNumber(fixTerm, R.id.calendarLayout, "Abstand: 2 Monate", 1, "Abstand: 3 Monate");
        click(fixTerm, R.id.editSaveBtn);
        assertOneAlarm(at(today.plusDays(90), 7, 15), false, 90);

        tab(0);
        // Saving on one page puts the other page into its saved state with the same date text.
        assertFieldsShown(period, false);
        assertEquals(settings.getPeriodicSavedDate(), text(period, R.id.savedDateTxt));
        click(period, R.id.deleteBtn);
        // Deleting from the period page resets both pages and cancels the fixed-interval alarm.
        assertFieldsShown(period, true);
        tab(1);
        assertFieldsShown(fixTerm, true);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        click(fixTerm, R.id.editSaveBtn);
        // After a delete, saving untouched fields uses the defaults: one month, that is 30 days,
        // at 09:00.
        assertOneAlarm(at(today.plusDays(30), 9, 0), false, 30);
    }

    @Test
    public void editingOnThePeriodTabAnAlarmOfTheOtherTabRefusesEmptyFields() {
        tab(1);
        click(fixTerm, R.id.editSaveBtn);
        long saved = alarms.getScheduledAlarms().get(0).getTriggerAtMs();
        tab(0);
        // The period page shows the fixed-interval reminder as saved; editing it opens empty
        // period fields.
        click(period, R.id.editSaveBtn);
        assertFieldsShown(period, true);
        assertEquals("Erster Tag der Periode", text(period, R.id.calendarTxt));
        click(period, R.id.editSaveBtn);
        assertEquals(feed.getString(R.string.fields_data_missing), snackbar());
        assertFieldsShown(period, true);
        // The refused save leaves the fixed-interval alarm as it was.
        assertOneAlarm(saved, false, 30);
    }

    @Test
    public void pickersOpenWhenTheScreenIsRebuiltCloseInsteadOfConfirmingToNoField() {
        // Opens the three pickers of the period page without confirming any, then one on the
        // fixed-interval page.
        for (int layout : new int[]{R.id.calendarLayout, R.id.cycleLayout, R.id.clockLayout}) open(period, layout);
        tab(1);
        open(fixTerm, R.id.calendarLayout);
        assertEquals(4, pickers(feed));
        controller.recreate();
        idle();
        // After the activity is rebuilt no picker dialog remains, so none can confirm into fields
        // of the discarded views.
        assertEquals(0, pickers(controller.get()));
    }

    @Test
    public void pagerKeepsItsWidthWhenThePageChanges() {
        CustomViewPager pager = reminder.findViewById(R.id.viewPager);
        int width = pager.getWidth();
        // Switching to the second page must not change the pager's measured width or give the page
        // a different one.
        pager.setCurrentPageNumber(1);
        assertEquals(width, pager.getMeasuredWidth());
        assertEquals(width, fixTerm.getMeasuredWidth());
    }

    @Test
    public void pickedDayIsKeptWhateverTheHeldMonthAndYear() {
        PeriodCalendarPresenterImpl presenter = new PeriodCalendarPresenterImpl(settings);
        PeriodCalendarView view = new PeriodCalendarView(RuntimeEnvironment.getApplication());
        presenter.bindView(view);
        // The held date is in a 28-day February, so the picked day 31 is only valid together with
        // the picked month.
        presenter.date = new LocalDate(2026, 2, 10);
        presenter.pickedDate(2026, 3, 31);
        assertEquals(new LocalDate(2026, 3, 31), presenter.date);
        // A leap-year 29 February must be kept while a date in a non-leap year is held.
        presenter.pickedDate(2024, 2, 29);
        assertEquals(new LocalDate(2024, 2, 29), presenter.date);
        assertEquals("Donnerstag, 29. Februar 2024", text(view, R.id.calendarTxt));
    }

    @Test
    public void firedAlarmIsStoredRescheduledShownAndNotified() {
        tab(1);
        click(fixTerm, R.id.editSaveBtn);
        ScheduledAlarm fired = alarms.getScheduledAlarms().get(0);
        alarms.fireAlarm(fired);
        idle();

        CalendarData stored = settings.getPeriodCalendarData();
        // A fired alarm stores its own trigger time as the new start, keeping 30 days and the
        // hour.
        assertEquals(fired.getTriggerAtMs(), stored.getDate());
        assertEquals(30, stored.getValue());
        assertEquals(9, stored.getHour());
        LocalDateTime next = new LocalDateTime(fired.getTriggerAtMs()).plusDays(30);
        // The next alarm follows 30 days after the fired one, at the same time of day.
        assertOneAlarm(next.toDateTime().getMillis(), false, 30);
        assertEquals(0, shadowOf(alarms.getScheduledAlarms().get(0).operation).getRequestCode());
        String nextDate = Utils.getFullDayMonthAndYearFromPicker(next.toLocalDate());
        assertEquals(nextDate, settings.getPeriodicSavedDate());
        assertEquals(nextDate, text(fixTerm, R.id.savedDateTxt));

        controller.pause();
        for (int i = 0; i < 2; i++) {
            alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
            idle();
        }
        // While paused, the fixed-interval view keeps the date shown before the two firings.
        assertEquals(nextDate, text(fixTerm, R.id.savedDateTxt));
        controller.resume();
        idle();
        // On resume the view shows only the newest date, 60 days after the one shown before.
        assertEquals(Utils.getFullDayMonthAndYearFromPicker(next.plusDays(60).toLocalDate()), text(fixTerm, R.id.savedDateTxt));

        List<Notification> notifications = shadowOf(feed.getSystemService(NotificationManager.class)).getAllNotifications();
        // Three firings leave a single notification.
        assertEquals(1, notifications.size());
        assertEquals(feed.getString(R.string.app_name), shadowOf(notifications.get(0)).getContentTitle().toString());
        assertEquals(feed.getString(R.string.notification_message), shadowOf(notifications.get(0)).getContentText().toString());
        Intent tapped = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        DetailsSelfCheckActivity details = Robolectric.buildActivity(DetailsSelfCheckActivity.class, tapped).setup().get();
        // Tapping the notification opens the step-by-step details at the first page.
        assertEquals(0, ((ViewPager) details.findViewById(R.id.viewPager)).getCurrentItem());
        details.onBackPressed();
        Intent back = shadowOf(details).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), back.getComponent().getClassName());
        // Back from the details starts the main screen with CLEAR_TOP, so activities above an
        // existing main screen are cleared.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
