/*
 * Relays next-alarm-date events from the shared RxBus to the reminder presenter. onCreate
 * subscribes and onDestroy unsubscribes. onPause and onResume track whether the view is visible. A
 * date that arrives while the view is paused, or before setUpReminderPresenter has been called, is
 * held and sent on the next onResume.
 */
package de.lanronex.brustcheck.presentation.presenter;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.bus.RxBus;
import de.lanronex.brustcheck.presentation.bus.events.UpdateNextAlarmDate;
import de.lanronex.brustcheck.presentation.contract.FeedContract;
import de.lanronex.brustcheck.presentation.contract.ReminderContract;

import rx.Subscription;

public class FeedPresenterImpl implements FeedContract.Presenter {
    private final FeedContract.View view;
    /**
     * Set when a date arrives that cannot be forwarded yet. onResume clears it once the date has
     * been delivered.
     */
    private boolean updateAlarmDate;
    private boolean isViewAlive = false;
    private ReminderContract.Presenter reminderPresenter;
    private Subscription updateDateSubscription;
    private String alarmDateTxt;
    private final RxBus rxBus;

    public FeedPresenterImpl(FeedContract.View view ,
                             IAppSettingsRepository iAppSettingsRepository,
                             RxBus rxBus) {
        this.view =  view;
        this.rxBus = rxBus;
    }

    @Override
    public void onCreate() {
        // Every bus event reaches this lambda, but only UpdateNextAlarmDate is handled. A newer
        // date overwrites any date still pending.
        updateDateSubscription = rxBus.toObservable().subscribe(o -> {
            if(o instanceof UpdateNextAlarmDate)  {
                alarmDateTxt = ((UpdateNextAlarmDate) o).getAlarmDate();
                if(isViewAlive && reminderPresenter != null)
                    reminderPresenter.updateAlarmDate(alarmDateTxt);
                else
                    updateAlarmDate = true;
            }
        });
    }

    @Override
    public void onResume() {
        isViewAlive = true;
        // If no reminder presenter is set yet, the flag stays true and delivery waits for a later
        // resume.
        if(updateAlarmDate && alarmDateTxt != null && reminderPresenter != null) {
            updateAlarmDate = false;
            reminderPresenter.updateAlarmDate(alarmDateTxt);

        }
    }

    @Override
    public void onPause() {
        isViewAlive = false;
    }

    @Override
    public void onDestroy() {
        // onCreate must run before this, because that is where the subscription is created.
        updateDateSubscription.unsubscribe();
    }

    @Override
    public void setUpReminderPresenter(ReminderContract.Presenter reminderPresenter) {
        this.reminderPresenter = reminderPresenter;
    }

    @Override
    public void onBtnReminderClicked() {
        view.navigateToReminderTab();
    }

}
