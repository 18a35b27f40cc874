/*
 * Fixed-term reminder contract layered on ScheduleAlarmContract. The presenter handles a month
 * picker, the view opens it and shows the chosen month value, and DialogPickerCallback carries the
 * confirmed value back from the dialog.
 */
package de.lanronex.brustcheck.presentation.contract;

public class FixTermContract {

    public interface Presenter extends ScheduleAlarmContract.Presenter {
        void bindFixTermView(View view);

        void monthPickerClicked();

        void pickedMonthValue(int value);
    }

    public interface View extends ScheduleAlarmContract.View {
        void openMonthDialog(int value);

        void showPickedMonthValue(int value);

        void checkIsFieldsLayoutVisible();

        void checkIsAlarmLayoutVisible(boolean animateShowingAlarmLayout);

        void checkIsAlarmDateChanged();

        void hideCycleLayout();
    }

    public interface DialogPickerCallback {
        void monthPickerConfirmed(int value);
    }

}
