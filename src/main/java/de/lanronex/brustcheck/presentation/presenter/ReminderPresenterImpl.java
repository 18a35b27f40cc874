/*
 * Forwards the next alarm date, received from the feed presenter, to its view. While the view is
 * paused it keeps only the latest date and hands it over on the next onResume. onPause and
 * onResume keep isViewAlive in step with visibility.
 */
package de.lanronex.brustcheck.presentation.presenter;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.ReminderContract;

public class ReminderPresenterImpl implements ReminderContract.Presenter {
    private final ReminderContract.View view;
    private boolean updateDate;
    private String alarmDateTxt;
    private boolean isViewAlive = false;
    private final IAppSettingsRepository iAppSettingsRepository;

    public ReminderPresenterImpl(ReminderContract.View view, IAppSettingsRepository iAppSettingsRepository) {
        this.view = view;
        this.iAppSettingsRepository = iAppSettingsRepository;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        isViewAlive = true;
        // A date held during a pause is delivered once, and the flag is cleared before the call.
        if(updateDate && alarmDateTxt != null) {
            updateDate = false;
            view.callPeriodCalendarToUpdate(alarmDateTxt);

        }
    }

    @Override
    public void onPause() {
        isViewAlive = false;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void updateAlarmDate(String alarmDate) {
        // While the view is paused, a newer date replaces any earlier one that has not been
        // delivered.
        if(isViewAlive)
            view.callPeriodCalendarToUpdate(alarmDate);
        else {
            updateDate = true;
            alarmDateTxt = alarmDate;
        }
    }

}
