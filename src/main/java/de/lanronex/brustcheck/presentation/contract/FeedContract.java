/*
 * Feed screen contract: a presenter that is handed the reminder presenter and handles the reminder
 * button, and a view that opens the reminder tab.
 */
package de.lanronex.brustcheck.presentation.contract;

public class FeedContract {

    public interface Presenter extends IBasePresenter {
        void setUpReminderPresenter(ReminderContract.Presenter reminderPresenter);

        void onBtnReminderClicked();
    }

    public interface View {
        void navigateToReminderTab();
    }
}
