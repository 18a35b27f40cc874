/*
 * Splash screen contract: the presenter computes a title translation from three layout
 * measurements and handles navigation. The view animates or hides splash elements and opens the
 * feed.
 */
package de.lanronex.brustcheck.presentation.contract;

public class SplashContract {

    public interface Presenter extends IBasePresenter {

        void navigateBtnClicked();

        void calculateTranslationYOfTitle(int bottomHalfHeight, int anchorUpToTitle, int displayHeight);
    }

    public interface View {
        void animateSplashTxt(float translationY);

        void hideBottomTitle();

        void hideBottomLayout(int marginBottom);

        void navigateToFeedScreen(boolean finishScreen);

        void showLayoutWithOutAnimation();
    }

}
