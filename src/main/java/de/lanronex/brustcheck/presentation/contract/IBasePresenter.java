/*
 * Lifecycle callbacks inherited by each presenter interface in these contracts, plus named boolean
 * constants for readable arguments.
 */
package de.lanronex.brustcheck.presentation.contract;

public interface IBasePresenter {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * Interface fields are implicitly public static final, so these act as constants; for example,
     * navigateToFeedScreen(destroyScreen) passes true.
     */
    boolean visible = true;
    boolean gone = false;

    boolean destroyScreen = true;
    boolean keepScreen = false;
}
