/*
 * Dialog for choosing a cycle length of 23 to 35 days with a NumberPicker, reporting the choice
 * through cyclePickerConfirmed on a PeriodCalendarContract callback. newInstance stores the
 * callback and the starting value on the instance. onCreateView then fills the picker, keeps the
 * title showing the current value plus the days label, and wires OK and cancel. onCreateDialog
 * only makes the window background transparent.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.view.custom.ColorChangedNumberPicker;

public class CyclePickerFragment extends DialogFragment implements NumberPicker.OnValueChangeListener {

    /**
     * Marks a starting value that was never chosen; onCreateView replaces it with MIN_VALUE.
     */
    private static final int EMPTY_VALUE = -1;

    private static final int MAX_VALUE = 35;
    private static final int MIN_VALUE = 23;
    ColorChangedNumberPicker mNumberPicker;
    TextView mTitle;
    TextView mOkBtn;
    TextView mCancelBtn;
    private PeriodCalendarContract.DialogPickerCallback callback;
    private int defaultValue;

    public static CyclePickerFragment newInstance(PeriodCalendarContract.DialogPickerCallback callback, int defaultValue) {
        CyclePickerFragment fragment = new CyclePickerFragment();
        fragment.setCallback(callback);
        fragment.setDefaultValue(defaultValue);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cycle_picker_layout, container, false);
        ButterKnife.bind(this, view);
        mNumberPicker =  view.findViewById(R.id.numberPicker);
        mTitle =  view.findViewById(R.id.title);
        mOkBtn =  view.findViewById(R.id.okBtn);
        mCancelBtn = view.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's value is the day count itself, not an index into the label array.
                callback.cyclePickerConfirmed(mNumberPicker.getValue());
                dismiss();
            }
        });
        // For example, a default of -1 becomes 23, while 28 stays 28.
        defaultValue = defaultValue == EMPTY_VALUE ? MIN_VALUE : defaultValue;
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling.
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mNumberPicker.setMaxValue(MAX_VALUE);
        mNumberPicker.setMinValue(MIN_VALUE);
        mNumberPicker.setOnValueChangedListener(this);
        // 13 labels cover 23 through 35 inclusive, one per picker value, so index 0 shows "23" and
        // index 12 shows "35"; changing either bound means resizing this array.
        String[] dataSet = new String[13];
        int index = 0;
        for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
            dataSet[index] = Integer.toString(i);
            index++;
        }
        mTitle.setText(String.format("%s %s", defaultValue, getString(R.string.days)));
        mNumberPicker.setDisplayedValues(dataSet);
        mNumberPicker.setWrapSelectorWheel(true);
        mNumberPicker.setValue(defaultValue);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker rebuilt by the system has lost its callback, so it closes instead of confirming.
        if (callback == null) dismiss();
        // The style has to be set here in onCreate, before the dialog is built in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNoBorder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Keeps the title in step with the wheel, e.g. scrolling to 30 shows "30" followed by the
        // days text.
        mTitle.setText(String.format("%s %s", newVal, getString(R.string.days)));
    }

    public void setCallback(PeriodCalendarContract.DialogPickerCallback callback) {
        this.callback = callback;

    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }
}
