/*
 * Configures the fixed-term tab of the schedule-alarm screen on top of ScheduleAlarmBaseView. It
 * sets the tab's texts, hides the cycle row and sends calendar, clock, save and delete clicks to
 * fixTermPresenter. The presenter drives it back through the FixTermContract.View methods: it asks
 * the view to open the month picker, show a picked month count, and check which layouts are
 * visible or whether the saved date text no longer matches IAppSettingsRepository.
 */
package de.lanronex.brustcheck.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;
import de.lanronex.brustcheck.presentation.view.fragments.TermCalendarPickerFragment;

public class FixTermView extends ScheduleAlarmBaseView implements FixTermContract.View {

    RelativeLayout calendarLayout;

    /**
     * Used to reach resources and, in openMonthDialog, the hosting Activity's fragment manager.
     */
    private final Context context;

    public FixTermView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FixTermView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FixTermView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public FixTermView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Every constructor calls this after super, so the base views it uses must be non-null once
     * the superclass constructor returns; fixTermPresenter is only read when a click happens.
     */
    private void initView() {
        mTabDescription.setText(getContext().getString(R.string.reminder_second_tab_description));
        mCalendarTxt.setText(getContext().getString(R.string.notify_in_month));

        calendarLayout = findViewById(R.id.calendarLayout);
        mCycleLayout.setVisibility(GONE);

        calendarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fixTermPresenter.monthPickerClicked();
            }
        });
        mClockLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fixTermPresenter.timePickerClicked();
            }
        });
        mEditSaveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fixTermPresenter.editSaveAlarmBtnClicked(false);
            }
        });
        mDeleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fixTermPresenter.deleteBtnClicked();
            }
        });
    }

    /**
     * Sends the value chosen in the month picker on to the presenter.
     */
    private final FixTermContract.DialogPickerCallback dialogPickerCallback = pickedValue -> fixTermPresenter.pickedMonthValue(pickedValue);

    @Override
    public void openMonthDialog(int cycleDayValue) {
        // The context must be an Activity, or the cast throws.
        TermCalendarPickerFragment.newInstance(dialogPickerCallback, cycleDayValue).show(((Activity) context).getFragmentManager(), TAG);
    }

    @Override
    public void showPickedMonthValue(int pickedMonthValue) {
        String notifyIn = this.context.getString(R.string.notify) + " " + pickedMonthValue + " ";
        // R.string.month is used only for exactly 1; every other count, 0 included, takes
        // R.string.months.
        if (pickedMonthValue == 1)
            notifyIn += this.context.getString(R.string.month);
        else
            notifyIn += this.context.getString(R.string.months);
        mCalendarTxt.setText(notifyIn);
    }

    @Override
    public void checkIsAlarmLayoutVisible(boolean animateShowingAlarmLayout) {
        if (mNotifyAlarmLayout.getVisibility() == VISIBLE) {
            fixTermPresenter.alarmLayoutIsVisible();
        } else {
            // This branch runs only when the layout is not VISIBLE. GONE always triggers setup,
            // while INVISIBLE does so only when the shown date differs from the stored one,
            // ignoring case; a null stored date never matches, so it triggers setup as well.
            if (mNotifyAlarmLayout.getVisibility() == GONE || !mSavedDateTxt.getText().toString().equalsIgnoreCase(iAppSettingsRepository.getPeriodicSavedDate()))
                fixTermPresenter.setUpAlarmLayout(animateShowingAlarmLayout);
        }
    }

    @Override
    public void checkIsFieldsLayoutVisible() {
        if (mFieldsLayout.getVisibility() == GONE) {
            fixTermPresenter.setUpFieldsLayout();
        } else {
            fixTermPresenter.fieldsLayoutIsVisible();
        }
    }

    @Override
    public void hideCycleLayout() {
        mCycleLayout.setVisibility(GONE);
    }

    @Override
    public void checkIsAlarmDateChanged() {
        // The shown date is refreshed only when the repository is present and the text differs,
        // ignoring case; a null stored date then leaves the TextView empty.
        if (iAppSettingsRepository != null && !mSavedDateTxt.getText().toString().equalsIgnoreCase(iAppSettingsRepository.getPeriodicSavedDate())) {
            mSavedDateTxt.setText(iAppSettingsRepository.getPeriodicSavedDate());
        }
    }
}
