/*
 * Checks how the feed presenter relays next-alarm dates from the bus to the reminder presenter:
 * dates sent before the reminder resumes are held and only the newest is shown, and after destroy
 * nothing arrives.
 */
package de.lanronex.brustcheck.presentation.presenter;

import static org.junit.Assert.assertEquals;

import de.lanronex.brustcheck.presentation.bus.RxBus;
import de.lanronex.brustcheck.presentation.bus.events.UpdateNextAlarmDate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FeedPresenterImplTest {

    @Test
    public void latestDateSentWhilePausedReachesTheReminderOnceAtResume() {
        List<String> shown = new ArrayList<>();
        ReminderPresenterImpl reminder = new ReminderPresenterImpl(shown::add, null);
        RxBus bus = new RxBus();
        FeedPresenterImpl feed = new FeedPresenterImpl(() -> { }, null, bus);
        feed.setUpReminderPresenter(reminder);
        feed.onCreate();

        bus.send(new UpdateNextAlarmDate("first"));
        bus.send(new UpdateNextAlarmDate("latest"));
        // The feed resuming alone delivers nothing; the reminder's own resume releases the held
        // date.
        feed.onResume();
        assertEquals(List.of(), shown);
        reminder.onResume();
        assertEquals(List.of("latest"), shown);
        feed.onResume();
        reminder.onResume();
        assertEquals(List.of("latest"), shown);

        bus.send(new UpdateNextAlarmDate("at once"));
        assertEquals(List.of("latest", "at once"), shown);
        feed.onPause();
        bus.send(new UpdateNextAlarmDate("paused"));
        feed.onDestroy();
        bus.send(new UpdateNextAlarmDate("destroyed"));
        // The date sent while paused is held and delivered on resume, but the one sent after
        // destroy is lost.
        feed.onResume();
        assertEquals(List.of("latest", "at once", "paused"), shown);
    }
}
