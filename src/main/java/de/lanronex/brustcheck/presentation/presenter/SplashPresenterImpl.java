/*
 * Lifecycle callbacks are empty. The presenter only computes the splash title's animation offset
 * and forwards the navigate click to the view as a feed-screen navigation with true.
 */
package de.lanronex.brustcheck.presentation.presenter;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.SplashContract;

public class SplashPresenterImpl implements SplashContract.Presenter {

    private final SplashContract.View view;
    private final IAppSettingsRepository appSettings;

    public SplashPresenterImpl(SplashContract.View view, IAppSettingsRepository appSettings) {
        this.view = view;
        this.appSettings = appSettings;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void calculateTranslationYOfTitle(int bottomHalfHeight, int anchorUpToTitle, int displayHeight) {
        // This is a quarter of the space above the bottom half, in integer pixels. Example:
        // display 1000, bottom 400 and anchor 100 give 150, so height is 400+150-100 = 450 pixels
        // before the dp conversion, and the bottom layout gets 390.
        int halfDisplayHeightDiff = ((displayHeight - bottomHalfHeight) / 2) / 2;
        int height = (bottomHalfHeight + halfDisplayHeightDiff) - anchorUpToTitle;
        view.hideBottomLayout(bottomHalfHeight - 10);
        view.animateSplashTxt(Utils.convertPixelsToDp(height, App.getGlobalContext()));
    }

    @Override
    public void navigateBtnClicked() {
        view.navigateToFeedScreen(true);
    }
}
