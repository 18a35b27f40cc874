/*
 * Self-check screen contract: the presenter receives a slider click position, and the view opens a
 * details screen for an index.
 */
package de.lanronex.brustcheck.presentation.contract;

public class SelfCheckContract {

    public interface Presenter extends IBasePresenter {
        void onSliderClicked(int position);
    }

    public interface View {
        void navigateToDetailsScreen(int index);
    }

}
