/*
 * Robolectric tests of the main screen: tab titles and the section each tab shows, the self-check
 * controls that jump to the reminder tab, release of the presenter's bus subscription on destroy,
 * the info section's link styling and the two screens it opens, and the texts of the causes and
 * prevention sections. Each lookup runs pending main-thread work before reading the container's
 * fragment.
 */
package de.lanronex.brustcheck.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.view.custom.URLSpanNoUnderline;
import de.lanronex.brustcheck.presentation.view.fragments.CausesFragment;
import de.lanronex.brustcheck.presentation.view.fragments.InfoFragment;
import de.lanronex.brustcheck.presentation.view.fragments.PreventionFragment;
import de.lanronex.brustcheck.presentation.view.fragments.ReminderFragment;
import de.lanronex.brustcheck.presentation.view.fragments.SelfCheckFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a freshly created and resumed
     * activity.
     */
    private final ActivityController<FeedActivity> controller = Robolectric.buildActivity(FeedActivity.class).setup();
    private final FeedActivity feed = controller.get();
    private final TabLayout tabs = feed.findViewById(R.id.tabLayout);

    private Fragment section() {
        // Fragment transactions commit asynchronously, so queued main-thread work must run before
        // the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return feed.getFragmentManager().findFragmentById(R.id.container);
    }

    private Fragment select(int tab) {
        tabs.getTabAt(tab).select();
        return section();
    }

    @Test
    public void tabsSwitchSectionsAndReminderControlsOpenTheReminderTab() {
        assertTrue(section() instanceof SelfCheckFragment);
        Class<?>[] sections = {SelfCheckFragment.class, ReminderFragment.class, CausesFragment.class,
                PreventionFragment.class, InfoFragment.class};
        String[] titles = {"Selbstcheck", "Erinnerung", "Ursachen", "Vorsorge", "Info"};
        assertEquals(sections.length, tabs.getTabCount());
        // Walking from the last tab down makes every select, tab 0 included, change the selection;
        // selecting the already selected first tab would fire only the reselect callback and show
        // nothing new.
        for (int i = sections.length - 1; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(sections[i], select(i).getClass());
        }

        for (int control : new int[]{R.id.btnToReminder, R.id.imgBtnToReminder}) {
            // Going back to the self-check tab first gives each control a fresh section to be
            // clicked from.
            select(0).getView().findViewById(control).performClick();
            assertTrue(section() instanceof ReminderFragment);
            assertEquals(1, tabs.getSelectedTabPosition());
        }

        // Reads the presenter's private subscription field so the test can see it released once
        // the activity is destroyed.
        Subscription subscription = ReflectionHelpers.getField(feed.presenter, "updateDateSubscription");
        assertFalse(subscription.isUnsubscribed());
        controller.pause().stop().destroy();
        assertTrue(subscription.isUnsubscribed());
    }

    @Test
    public void infoLinksWithoutUnderlineAndOpensDataProtectionAndImprint() {
        View info = select(4).getView();
        Spanned link = (Spanned) ((TextView) info.findViewById(R.id.firstWebLink)).getText();
        URLSpanNoUnderline[] spans = link.getSpans(0, link.length(), URLSpanNoUnderline.class);
        assertEquals(1, spans.length);
        // The span's URL must equal the visible link text with surrounding whitespace removed.
        assertEquals(link.toString().trim(), spans[0].getURL());
        TextPaint paint = new TextPaint();
        // Applying the span to a fresh paint shows whether it turns underlining off.
        spans[0].updateDrawState(paint);
        assertFalse(paint.isUnderlineText());

        int[][] rows = {{R.id.dataInfoBTN, R.string.data_info_title}, {R.id.impressumBTN, R.string.impressum_info_title}};
        Class<?>[] screens = {DataActivity.class, ImpressumActivity.class};
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i][0]).performClick();
            // Robolectric records the started intent instead of launching, so the target screen is
            // built here from that intent.
            Intent started = shadowOf(feed).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            assertEquals(feed.getString(rows[i][1]), toolbar.getTitle().toString());
            // The toolbar's ImageButton is its navigation button; clicking it must finish the
            // screen.
            for (int child = 0; child < toolbar.getChildCount(); child++)
                if (toolbar.getChildAt(child) instanceof ImageButton) toolbar.getChildAt(child).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void causesShowThreeImagesWithTextsAndPreventionItsTexts() {
        View causes = select(2).getView();
        int[][] blocks = {{R.id.firstImg, R.id.firstDescription, R.string.causes_first_img_description},
                {R.id.secondImg, R.id.secondDescription, R.string.causes_second_img_description},
                {R.id.thirdImg, R.id.thirdDescription, R.string.causes_third_img_description}};
        for (int[] block : blocks) {
            // Each image must have a drawable and its text must match the string resource.
            assertNotNull(((ImageView) causes.findViewById(block[0])).getDrawable());
            assertEquals(feed.getString(block[2]), ((TextView) causes.findViewById(block[1])).getText().toString());
        }
        // The fourth block of the layout is hidden in the causes section.
        assertEquals(View.GONE, causes.findViewById(R.id.fourthImgDecsLayout).getVisibility());
        // Only checks that the link text carries an https address, not which one.
        assertTrue(((TextView) causes.findViewById(R.id.firstWebLink)).getText().toString().contains("https://"));

        View prevention = select(3).getView();
        assertEquals(feed.getString(R.string.prevention_first),
                ((TextView) prevention.findViewById(R.id.firstDescription)).getText().toString());
        assertEquals(feed.getString(R.string.prevention_fourth),
                ((TextView) prevention.findViewById(R.id.fourthDescription)).getText().toString());
    }
}
