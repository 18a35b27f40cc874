/*
 * Robolectric tests for the self-check screens. They cover the feed slider of seven steps, opening
 * a tapped step in the details screen, the details arrows hiding at the ends, and slides built
 * from their layout alone. The page helper finds a pager child by its caption text rather than by
 * child index. The round trip works in two parts: the intent the feed starts for a result is
 * captured and used to build the details activity, and the result the details activity sets is
 * handed back with receiveResult so the feed slider can follow.
 */
package de.lanronex.brustcheck.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import de.lanronex.brustcheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelfCheckTest {

    /** The page of the pager whose view with the given id shows the text. */
    private static View page(ViewPager pager, int id, String text) {
        // Running queued main-thread work first lets the pager create and attach pages for the
        // latest setCurrentItem before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView caption = pager.getChildAt(i).findViewById(id);
            // A ViewPager's child order need not match item positions, so the page is matched by
            // the text of the view with the given id.
            if (caption.getText().toString().equals(text)) return pager.getChildAt(i);
        }
        // Only attached pages are searched, so callers move the pager near the wanted item first.
        throw new AssertionError("no page shows " + text);
    }

    @Test
    public void tappedStepOpensItsDetailsAndBackMovesTheSlider() {
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        ViewPager slider = feed.findViewById(R.id.viewPager);
        assertEquals(7, slider.getAdapter().getCount());
        assertEquals(7, ((ViewGroup) feed.findViewById(R.id.imageCircleIndicator)).getChildCount());
        // Each position is visited so its page gets attached; for example, i = 0 expects "Schritt
        // 1 ansehen".
        for (int i = 0; i < 7; i++) {
            slider.setCurrentItem(i);
            page(slider, R.id.descriptionTxt, "Schritt " + (i + 1) + " ansehen");
        }

        slider.setCurrentItem(2);
        // Tapping the root of the third slide is what starts the details screen for a result.
        page(slider, R.id.descriptionTxt, "Schritt 3 ansehen").findViewById(R.id.rootLayout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(DetailsSelfCheckActivity.class.getName(), request.intent.getComponent().getClassName());

        // The details screen is built from the captured intent, so the step index the tap put in
        // it decides the opening page, which must be 2.
        DetailsSelfCheckActivity details = Robolectric.buildActivity(DetailsSelfCheckActivity.class, request.intent).setup().get();
        assertEquals(details.getString(R.string.details_title), ((Toolbar) details.findViewById(R.id.toolbar)).getTitle());
        ViewPager pages = details.findViewById(R.id.viewPager);
        assertEquals(2, pages.getCurrentItem());
        View third = page(pages, R.id.detailsImgTitle, "Schritt 3");
        assertEquals(details.getString(R.string.details_step_third),
                ((TextView) third.findViewById(R.id.slideDetailsDescription)).getText().toString());

        details.findViewById(R.id.arrowRight).performClick();
        assertEquals(3, pages.getCurrentItem());
        // Going back after moving to index 3 sets RESULT_OK, and that result moves the feed slider
        // to 3.
        details.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(feed).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals(3, slider.getCurrentItem());
    }

    @Test
    public void slidesBuiltFromALayoutShowTheFirstStepAndIgnoreATap() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With no attributes, a slide falls back to the first step.
        SlideView slide = new SlideView(activity, null);
        assertEquals("Schritt 1 ansehen", ((TextView) slide.findViewById(R.id.descriptionTxt)).getText().toString());
        // The tap must not throw, even though the host is a plain Activity.
        slide.findViewById(R.id.rootLayout).performClick();
        SlideDetailsView details = new SlideDetailsView(activity, null);
        assertEquals("Schritt 1", ((TextView) details.findViewById(R.id.detailsImgTitle)).getText().toString());
    }

    @Test
    public void arrowsHideAtTheFirstAndLastStep() {
        Intent first = DetailsSelfCheckActivity.getCallingIntent(Robolectric.setupActivity(Activity.class), 0);
        ActivityController<DetailsSelfCheckActivity> controller = Robolectric.buildActivity(DetailsSelfCheckActivity.class, first).setup();
        View left = controller.get().findViewById(R.id.arrowLeft);
        View right = controller.get().findViewById(R.id.arrowRight);
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        // Six clicks from index 0 reach index 6, the last of seven steps.
        for (int i = 0; i < 6; i++) right.performClick();
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, right.getVisibility());
        left.performClick();
        assertEquals(View.VISIBLE, right.getVisibility());
    }
}
