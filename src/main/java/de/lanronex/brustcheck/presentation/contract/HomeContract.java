/*
 * Home screen contract: the presenter handles one navigation button, and the view moves to the
 * feed screen, optionally finishing itself.
 */
package de.lanronex.brustcheck.presentation.contract;

public class HomeContract {

    public interface Presenter extends IBasePresenter {
        void navigateBtnClicked();
    }

    public interface View {
        void navigateToFeedScreen(boolean finishScreen);
    }
}
