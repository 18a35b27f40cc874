/*
 * Provides the shared reminder view that inflates the alarm layout, holds its views and switches
 * between two states: input fields for a new alarm, or the saved-alarm panel with a delete button.
 * Presenters, the parent callback and the settings repository are injected through the bind
 * methods, and the tab position passed in by callers decides whether time picks go to the period
 * presenter (0) or the fixTerm presenter. Switching states runs in two phases: fade out the
 * outgoing layout, then in layoutAnimatorListener swap visibilities and fade in the incoming one,
 * with the edit/save button unclickable in between.
 */
package de.lanronex.brustcheck.presentation.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.contract.ReminderContract;
import de.lanronex.brustcheck.presentation.contract.ScheduleAlarmContract;
import de.lanronex.brustcheck.presentation.view.fragments.TimePickerFragment;

import java.util.Locale;

public class ScheduleAlarmBaseView extends LinearLayout implements ScheduleAlarmContract.View {

    /**
     * Also used by the subclass as the tag of each picker dialog it shows.
     */
    public static final String TAG = "Calendar";
    private static final String POSITION = "position";

    /**
     * Set just before each fade-out starts and read when it ends, so it decides which layout the
     * shared listener brings in; it stays null until the first animate call.
     */
    private ScheduleAlarmContract.Presenter.AlarmState alarmState;

    LinearLayout mRootLayout;

    RelativeLayout mCycleLayout;

    RelativeLayout mClockLayout;

    TextView mCycleTxt;

    TextView mNextAlarmTxt;

    LinearLayout mFieldsLayout;

    LinearLayout mNotifyAlarmLayout;

    Button mEditSaveBtn;

    TextView mHourTxt;

    TextView mCalendarTxt;

    Button mDeleteBtn;

    TextView mSavedDateTxt;

    TextView mTabDescription;

    /**
     * 0 means the period tab and any other value routes to fixTermPresenter; updated by
     * openTimePickerDialog and both animate methods.
     */
    private int tabPosition = 0;

    private Context context;

    IAppSettingsRepository iAppSettingsRepository;

    PeriodCalendarContract.Presenter periodCalendarPresenter;

    FixTermContract.Presenter fixTermPresenter;

    ReminderContract.ChangedAlarmStateCallback changedAlarmStateCallback;

    public ScheduleAlarmBaseView(Context context) {
        super(context);
        initView();
    }

    public ScheduleAlarmBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScheduleAlarmBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ScheduleAlarmBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Views are looked up by hand right after inflating, so every field is non-null once a
     * constructor returns, which the subclass's own initView relies on.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_schedule_alarm, this, true);

        context = getContext();
        Typeface boldFont = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        Typeface lightFont = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/SourceSansPro-Light.ttf");
        mCalendarTxt = view.findViewById(R.id.calendarTxt);
        mCalendarTxt.setTypeface(boldFont);
        mNextAlarmTxt = view.findViewById(R.id.contentt);
        mNextAlarmTxt.setTypeface(lightFont);
        mCycleLayout = view.findViewById(R.id.cycleLayout);
        mHourTxt = view.findViewById(R.id.hourTxt);
        mHourTxt.setTypeface(boldFont);
        mTabDescription = view.findViewById(R.id.tabDescription);
        mTabDescription.setTypeface(lightFont);
        mClockLayout = view.findViewById(R.id.clockLayout);
        mFieldsLayout = view.findViewById(R.id.periodLayout);
        mNotifyAlarmLayout = view.findViewById(R.id.notifyLayout);
        mEditSaveBtn = view.findViewById(R.id.editSaveBtn);
        mCycleTxt = view.findViewById(R.id.cycleTxt);
        mCycleTxt.setTypeface(boldFont);
        mRootLayout = view.findViewById(R.id.rootLayout);
        mSavedDateTxt = view.findViewById(R.id.savedDateTxt);
        mSavedDateTxt.setTypeface(boldFont);
        mDeleteBtn = view.findViewById(R.id.deleteBtn);
        mDeleteBtn.setTypeface(lightFont);
        ButterKnife.bind(view);
        // Sets the process-wide default Locale to German each time such a view is built, affecting
        // locale-dependent formatting across the app, including the String.format calls here.
        Locale.setDefault(new Locale("de"));
    }

    @Override
    public void bindPeriodCalendarPresenter(PeriodCalendarContract.Presenter presenter) {
        periodCalendarPresenter = presenter;
    }

    @Override
    public void bindFixTermPresenter(FixTermContract.Presenter presenter) {
        fixTermPresenter = presenter;
    }

    @Override
    public void bindParentCallback(ReminderContract.ChangedAlarmStateCallback callback) {
        changedAlarmStateCallback = callback;
    }

    @Override
    public void bindAppSettingsRepository(IAppSettingsRepository repository) {
        iAppSettingsRepository = repository;
    }

    // Swaps the fields and alarm layouts once the fade-out has finished.
    private final Animator.AnimatorListener layoutAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        // Runs once the outgoing layout has reached alpha 0; the incoming layout is set to alpha 0
        // before being made visible so it fades in, and only its animateView call passes true, so
        // the button becomes clickable again when that last fade ends.
        @Override
        public void onAnimationEnd(Animator animator) {
            switch (alarmState) {
                case AlarmIsOff: {
                    mNotifyAlarmLayout.setVisibility(GONE);
                    mDeleteBtn.setVisibility(GONE);
                    // Each view keeps one ViewPropertyAnimator whose listener persists across
                    // animations, so clearing it here stops a leftover listener from firing again
                    // on this view's later animations.
                    mDeleteBtn.animate().alpha(0f).setListener(null);
                    mNotifyAlarmLayout.animate().alpha(0f).setListener(null);
                    mFieldsLayout.setAlpha(0f);
                    mFieldsLayout.setVisibility(VISIBLE);
                    // Position 1 hides the cycle row; other positions leave its visibility as it
                    // was.
                    if (tabPosition == 1) {
                        mCycleLayout.setVisibility(GONE);
                    }
                    mEditSaveBtn.setText(context.getString(R.string.save));
                    animateView(mEditSaveBtn, 1f, false);
                    animateView(mFieldsLayout, 1f, true);
                    break;
                }
                case AlarmIsOn: {
                    mFieldsLayout.setVisibility(GONE);
                    // The fields layout carried layoutAnimatorListener for its fade-out, so
                    // clearing it keeps a later animation of that view from re-triggering the
                    // swap.
                    mFieldsLayout.animate().alpha(0f).setListener(null);
                    mNotifyAlarmLayout.setAlpha(0f);
                    mNotifyAlarmLayout.setVisibility(VISIBLE);
                    mDeleteBtn.setAlpha(0f);
                    mDeleteBtn.setVisibility(VISIBLE);
                    mEditSaveBtn.setText(context.getString(R.string.edit));
                    animateView(mEditSaveBtn, 1f, false);
                    animateView(mDeleteBtn, 1f, false);
                    animateView(mNotifyAlarmLayout, 1f, true);
                    break;
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    private final ScheduleAlarmContract.DialogPickerCallback dialogPickerCallback = new ScheduleAlarmContract.DialogPickerCallback() {
        @Override
        public void timePickerConfirmed(int hourOfDay, int minute) {
            // Routes the chosen time by the tab recorded in openTimePickerDialog: position 0 goes
            // to the period presenter, anything else, e.g. 1, to the fixTerm presenter, which must
            // then be bound.
            if (tabPosition == 0) {
                periodCalendarPresenter.pickedTime(hourOfDay, minute);
            } else {
                fixTermPresenter.pickedTime(hourOfDay, minute);
            }
        }
    };

    @Override
    public void openTimePickerDialog(int position, int oldPickedHourValue, int oldPickedMinuteValue) {
        tabPosition = position;
        // The context must be an Activity; the old hour and minute are passed on to the picker.
        TimePickerFragment.newInstance(dialogPickerCallback, oldPickedHourValue, oldPickedMinuteValue).show(((Activity) getContext()).getFragmentManager(), TAG);
    }

    @Override
    public void showPickedTime(int hour, int minute) {
        // Zero-pads both parts, so hour 7 and minute 5 become "07:05 " followed by the time
        // string.
        String result = String.format("%s:%s %s", String.format("%02d", hour), String.format("%02d", minute), context.getString(R.string.time));
        mHourTxt.setText(result);
    }

    @Override
    public void showHideFieldsAndAlarmLayout(boolean fieldsVisible) {
        // Switches without animation and resets alpha to 1, because an earlier fade may have left
        // the now-shown views fully transparent.
        if (fieldsVisible) {
            mFieldsLayout.setVisibility(VISIBLE);
            mFieldsLayout.setAlpha(1f);
            mNotifyAlarmLayout.setVisibility(GONE);
            mDeleteBtn.setVisibility(GONE);
        } else {
            mFieldsLayout.setVisibility(GONE);
            mNotifyAlarmLayout.setVisibility(VISIBLE);
            mNotifyAlarmLayout.setAlpha(1f);
            mDeleteBtn.setVisibility(VISIBLE);
            mDeleteBtn.setAlpha(1f);
        }
    }

    @Override
    public void setUpSaveEditBtnTxt(boolean isAddMode) {
        mEditSaveBtn.setText(isAddMode ? context.getString(R.string.save) : context.getString(R.string.edit));
    }

    @Override
    public void changedSaveEditBtnState(ScheduleAlarmContract.Presenter.AlarmIsOnMode state) {
        // Forwarded to the parent, so bindParentCallback must have been called first; the same
        // holds for editBtnClicked.
        changedAlarmStateCallback.changedSaveEditBtnState(state);
    }

    @Override
    public void animateShowingAlarmLayout(int position) {
        // The button stays unclickable from here until the incoming alarm layout finishes fading
        // in; alarmState must be set before the fade starts because the listener reads it at the
        // end.
        mEditSaveBtn.setClickable(false);
        tabPosition = position;
        alarmState = ScheduleAlarmContract.Presenter.AlarmState.AlarmIsOn;
        animateView(mEditSaveBtn, 0f, false);
        mFieldsLayout.animate().alpha(0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(300)
                .setListener(layoutAnimatorListener).start();
    }

    @Override
    public void animateShowingFieldsLayout(int position) {
        mEditSaveBtn.setClickable(false);
        tabPosition = position;
        alarmState = ScheduleAlarmContract.Presenter.AlarmState.AlarmIsOff;
        animateView(mEditSaveBtn, 0f, false);
        // Unlike the alarm direction, the delete button is faded out too, since it belongs to the
        // outgoing panel.
        animateView(mDeleteBtn, 0f, false);
        mNotifyAlarmLayout.animate().alpha(0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(300)
                .setListener(layoutAnimatorListener).start();
    }

    @Override
    public void showAlarmDate(String convertedDate) {
        mSavedDateTxt.setText(convertedDate);
    }

    @Override
    public void editBtnClicked(boolean editingMode) {
        changedAlarmStateCallback.editBtnClicked(editingMode);
    }

    @Override
    public void setUpCalendarFieldTxt(int position) {
        // Position 0 shows the period placeholder that PeriodCalendarView checks for empty input;
        // any other position shows the month text.
        if (position == 0) {
            mCalendarTxt.setText(context.getString(R.string.day_of_period));
        } else {
            mCalendarTxt.setText(context.getString(R.string.notify_in_month));
        }
    }

    /**
     * Fades a view to the given alpha over 300 ms with a new listener that replaces any earlier
     * one; isAlarmLayout marks the final fade of a state switch, whose end re-enables the
     * edit/save button.
     */
    private void animateView(View view, float alpha, boolean isAlarmLayout) {
        view.animate().alpha(alpha)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (isAlarmLayout) {
                            mEditSaveBtn.setClickable(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }
}
