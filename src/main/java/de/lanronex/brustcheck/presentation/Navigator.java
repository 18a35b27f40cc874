/*
 * Starts the tabbed main screen from the given activity and, when asked, finishes the caller so
 * Back cannot return to it.
 */
package de.lanronex.brustcheck.presentation;

import android.app.Activity;
import android.content.Intent;

import de.lanronex.brustcheck.presentation.view.FeedActivity;

public class Navigator {

    public void navigateToFeedScreen(Activity activity, boolean finishScreen) {
        activity.startActivity(new Intent(activity, FeedActivity.class));
        if (finishScreen)
            activity.finish();
    }
}
