/*
 * Tests the splash screen. They check that the manifest's launcher entry resolves to it, that the
 * bottom layout becomes visible once three seconds of main-thread time pass, and that the button
 * opens the feed and finishes the splash. A fake view checks the presenter's arithmetic for moving
 * the title.
 */
package de.lanronex.brustcheck.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.SplashContract;
import de.lanronex.brustcheck.presentation.presenter.SplashPresenterImpl;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashAndButtonOpensFeed() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity the package manager resolves for the launcher intent must be the
        // splash screen.
        String launcherActivity = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcherActivity);

        // Only create runs here, so the bottom layout is checked before start and resume can
        // reveal it.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).create();
        SplashActivity splash = controller.get();
        View bottomLayout = splash.findViewById(R.id.bottomLayout);
        assertEquals(View.INVISIBLE, bottomLayout.getVisibility());
        controller.start().postCreate(null).resume().visible();
        // Advancing the main looper clock by three seconds runs the delayed work that shows the
        // bottom layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, bottomLayout.getVisibility());

        splash.findViewById(R.id.navigateBtn).performClick();
        assertEquals(FeedActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void titleRisesToAQuarterOfTheSpaceAboveTheBottomLayout() {
        float[] moved = new float[2];
        // The fake view records what the presenter passes: slot 0 the title value, slot 1 the hide
        // distance.
        SplashContract.View view = new SplashContract.View() {
            public void animateSplashTxt(float alpha) { moved[0] = alpha; }
            public void hideBottomTitle() { }
            public void hideBottomLayout(int distance) { moved[1] = distance; }
            public void navigateToFeedScreen(boolean finishScreen) { }
            public void showLayoutWithOutAnimation() { }
        };
        new SplashPresenterImpl(view, null).calculateTranslationYOfTitle(1000, 300, 2000);
        // 1000 + (2000 - 1000) / 4 - 300 px, in dp; the bottom layout hides all but 10 px.
        assertEquals(Utils.convertPixelsToDp(950, App.getGlobalContext()), moved[0], 0.001);
        // 990 is the height 1000 minus the 10 px left showing.
        assertEquals(990, moved[1], 0);
    }
}
