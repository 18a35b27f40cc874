/*
 * Lets the user pick an hour and minute and reports the confirmed time through a callback. On API
 * 19 and below it inflates its own layout with a 24-hour picker, a title showing the time, and OK
 * and Cancel buttons. On newer devices it returns a platform TimePickerDialog instead. newInstance
 * sets the callback and starting time before onCreate runs.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.contract.ScheduleAlarmContract;

/**
 * Time picker fragment is used to choose time using a convenient layout where you can select hour and minutes.
 * TimePicker compatible for API 19 and below
 *
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener,
        TimePicker.OnTimeChangedListener {

    // Hours and minutes default to midnight until set
    private int hour, minute;

    /**
     * Callback notified when a time has been confirmed
     **/
    private ScheduleAlarmContract.DialogPickerCallback callback;

    /**
     * Instance of time picker containing time information
     **/
    private TimePicker timePicker;

    /**
     * Title view, only needed for the custom layout on API 19 and below
     **/
    private TextView title;

    /**
     * OK reads the picker's current values rather than the hour and minute fields, which only hold
     * the starting time, so the confirmed time is what the picker shows.
     */
    private final View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callback.timePickerConfirmed(timePicker.getCurrentHour(), timePicker.
                    getCurrentMinute());
            dismiss();
        }
    };

    private final View.OnClickListener cancelClickListener = v -> dismiss();

    /**
     * Callback and starting time are stored in fields of this instance only, not in a saved
     * arguments bundle.
     */
    public static TimePickerFragment newInstance(final ScheduleAlarmContract.DialogPickerCallback dialogPickerCallback,
                                                 final int hours, final int minutes) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setCallback(dialogPickerCallback);
        timePickerFragment.setHoursMinutes(hours, minutes);
        return timePickerFragment;
    }

    private void setHoursMinutes(final int hours, final int minutes) {
        hour = hours;
        minute = minutes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only old devices get a custom view here; on newer ones the default returns no view and
        // the dialog from onCreateDialog supplies all content.
        if (Build.VERSION.SDK_INT <= 19) {
            View rootView = inflater.inflate(R.layout.time_picker_layout, container, false);
            timePicker = rootView.findViewById(R.id.timePicker);
            TextView okBtn = rootView.findViewById(R.id.okBtn);
            TextView cancelBtn = rootView.findViewById(R.id.cancelBtn);
            // The shared layout also holds a date picker, which is hidden so only time selection
            // appears.
            DatePicker datePicker = rootView.findViewById(R.id.datePicker);
            title = rootView.findViewById(R.id.title);

            datePicker.setVisibility(View.GONE);
            timePicker.setVisibility(View.VISIBLE);
            // Each part is zero-padded to two digits, so hour 7 and minute 5 give the title
            // "07:05".
            title.setText(String.format("%s:%s", String.format("%02d", hour), String.format("%02d", minute)));
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
            timePicker.setIs24HourView(true);
            timePicker.setOnTimeChangedListener(this);
            okBtn.setOnClickListener(okClickListener);
            cancelBtn.setOnClickListener(cancelClickListener);

            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker rebuilt by the system has lost its callback, so it closes instead of confirming.
        if (callback == null) dismiss();
        if (Build.VERSION.SDK_INT <= 19) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The old path keeps the default dialog and clears its window background so the inflated
        // layout's own look shows; the window can be null, hence the check.
        if (Build.VERSION.SDK_INT <= 19) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            return dialog;
        } else {
            // Uses 24-hour mode like the old path, and passes this fragment as listener so a
            // confirmed time arrives in onTimeSet.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.PickerDialog, this,
                    hour,
                    minute, true
            );
            // The negative button is replaced so cancelling dismisses the fragment itself.
            timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> dismiss()
            );
            return timePickerDialog;
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int mHour, int mMinute) {
        // The title view exists only in the old layout, and this listener is registered only on
        // that path.
        title.setText(String.format("%02d", mHour) + ":" + String.format("%02d", mMinute));
    }

    @Override
    public void onTimeSet(TimePicker view, int mHour, int mMinute) {
        // Reached only on newer devices, when the dialog's positive button is pressed.
        callback.timePickerConfirmed(mHour, mMinute);
    }

    public void setCallback(ScheduleAlarmContract.DialogPickerCallback callback) {
        this.callback = callback;
    }
}
