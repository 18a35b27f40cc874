/*
 * Specialises the shared alarm view for period-based reminders: it shows the cycle row, sends
 * every click to the period presenter and turns the presenter's calls into field text, picker
 * dialogs and a snackbar. Data flows from clicks to the presenter, from the picker dialogs back
 * through dialogPickerCallback to the presenter, and from the presenter into the show methods. The
 * presenter and the settings repository come from the base class's bind methods. The placeholder
 * strings in the date and cycle fields double as the marker for a value not yet chosen.
 */
package de.lanronex.brustcheck.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.view.fragments.CalendarPickerFragment;
import de.lanronex.brustcheck.presentation.view.fragments.CyclePickerFragment;

import org.joda.time.LocalDate;

public class PeriodCalendarView extends ScheduleAlarmBaseView implements PeriodCalendarContract.View {

    RelativeLayout calendarLayout;

    private Context context;

    /**
     * Handed to both picker dialogs; confirmed values go straight to the presenter, which then
     * decides what to display.
     */
    public PeriodCalendarContract.DialogPickerCallback dialogPickerCallback = new PeriodCalendarContract.DialogPickerCallback() {
        @Override
        public void calendarPickerConfirmed(int year, int month, int dayOfMonth) {
            periodCalendarPresenter.pickedDate(year, month, dayOfMonth);
        }

        @Override
        public void cyclePickerConfirmed(int value) {
            periodCalendarPresenter.pickedCycleValue(value);
        }
    };

    /**
     * Each constructor relies on super() having run the base class's initView first, so the
     * inherited views this class's initView touches are already looked up.
     */
    public PeriodCalendarView(Context context) {
        super(context);
        initView();
    }

    public PeriodCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeriodCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PeriodCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * The listeners dereference periodCalendarPresenter only when clicked, so the presenter may be
     * bound after construction as long as that happens before any click.
     */
    private void initView() {
        context = getContext();
        mCycleLayout.setVisibility(VISIBLE);
        mTabDescription.setText(getContext().getString(R.string.reminder_first_tab_description));
        mCalendarTxt.setText(getContext().getString(R.string.day_of_period));
        calendarLayout = findViewById(R.id.calendarLayout);
        mCycleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodCalendarPresenter.cycleLayoutClicked();
            }
        });
        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodCalendarPresenter.calendarLayoutClicked();
            }
        });
        mClockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodCalendarPresenter.timePickerClicked();
            }
        });
        // The presenter receives true while the date or cycle field still shows its placeholder
        // text.
        mEditSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodCalendarPresenter.editSaveAlarmBtnClicked(checkIfSomeFieldsAreEmpty());
            }
        });
        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodCalendarPresenter.deleteBtnClicked();
            }
        });
    }

    @Override
    public void openCyclePicker(int cycleValueOldPicked) {
        // The context must be an Activity, because the dialog is shown through its framework
        // FragmentManager; the previous value is passed on to the picker.
        CyclePickerFragment.newInstance(dialogPickerCallback, cycleValueOldPicked).show(((Activity) getContext()).getFragmentManager(), TAG);
    }

    @Override
    public void showPickedCycleValue(int value) {
        // -1 marks that no cycle is chosen and restores the placeholder; otherwise a value of 28
        // becomes "28 " followed by the days string.
        if (value != -1) {
            mCycleTxt.setText(String.format("%d %s",  value, context.getString(R.string.days)));
        } else {
            mCycleTxt.setText(context.getString(R.string.cycle));
        }
    }

    @Override
    public void openCalendarPicker(LocalDate date) {
        CalendarPickerFragment.newInstance(dialogPickerCallback, date).show(((Activity) context).getFragmentManager(), TAG);
    }

    @Override
    public void showPickedDate(LocalDate date) {
        // The same German date text as the saved alarm date, e.g. "Montag, 3. Juni 2024".
        mCalendarTxt.setText(Utils.getFullDayMonthAndYearFromPicker(date));
    }

    @Override
    public void showMessage() {
        Snackbar.make(mRootLayout, context.getString(R.string.fields_data_missing), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void checkIsAlarmLayoutVisible(boolean animateShowingAlarmLayout) {
        // If the alarm layout is already visible the presenter is only told so; otherwise the
        // layout is set up when it is GONE or when the shown saved date differs from the
        // repository's, so an INVISIBLE layout with a matching date changes nothing. The
        // repository must be bound once this second branch is reached.
        if (mNotifyAlarmLayout.getVisibility() == VISIBLE) {
            periodCalendarPresenter.alarmLayoutIsVisible();
        } else if (mNotifyAlarmLayout.getVisibility() == GONE || !mSavedDateTxt.getText().toString().equalsIgnoreCase(iAppSettingsRepository.getPeriodicSavedDate())) {
            periodCalendarPresenter.setUpAlarmLayout(animateShowingAlarmLayout);
        }
    }

    @Override
    public void checkIsFieldsLayoutVisible() {
        if (mFieldsLayout.getVisibility() == GONE) {
            periodCalendarPresenter.setUpFieldsLayout();
        } else {
            periodCalendarPresenter.fieldsLayoutIsVisible();
        }
    }

    @Override
    public void checkIsAlarmDateChanged() {
        if (iAppSettingsRepository != null && !mSavedDateTxt.getText().toString().equalsIgnoreCase(iAppSettingsRepository.getPeriodicSavedDate())) {
            mSavedDateTxt.setText(iAppSettingsRepository.getPeriodicSavedDate());
        }
    }

    private boolean checkIfSomeFieldsAreEmpty() {
        // Detects unset fields by their placeholder text still being contained in them, so this
        // check depends on the placeholders set in initView and showPickedCycleValue.
        return mCalendarTxt.getText().toString().contains(context.getString(R.string.day_of_period)) ||
                mCycleTxt.getText().toString().contains(context.getString(R.string.cycle));
    }
}
