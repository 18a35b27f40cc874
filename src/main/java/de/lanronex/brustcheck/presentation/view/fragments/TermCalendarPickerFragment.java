/*
 * Dialog that lets the user pick a term of one to three months and reports the choice through a
 * callback. newInstance stores the callback and a starting value in days, and onCreateView turns
 * that into months and configures the picker. OK passes the picked month count to the callback
 * before closing, while Cancel just closes. The title above the picker is rebuilt from the month
 * count on open and on every scroll.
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
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;
import de.lanronex.brustcheck.presentation.view.custom.ColorChangedNumberPicker;

public class TermCalendarPickerFragment extends DialogFragment {

    /**
     * Divisor that turns a stored day count into months; e.g. 60 days becomes 2 and 45 becomes 1
     * by integer division.
     */
    private static final int DEFAULT_DAYS_OF_MONTH = 30;
    /**
     * Marks that no term is stored yet; the picker then starts at one month.
     */
    private static final int EMPTY_VALUE = -1;
    private static final int MIN_VALUE = 1;
    private static final int MAX_VALUE = 3;

    ColorChangedNumberPicker mNumberPicker;
    TextView mTitle;
    TextView okBtn;
    TextView cancelBtn;

    private FixTermContract.DialogPickerCallback callback;

    private int value;

    /**
     * One label per value in the range 1 to 3, in order, so this array and MIN_VALUE and MAX_VALUE
     * must change together.
     */
    private final String[] displayedValues = new String[]{"1 Monat", "2 Monate", "3 Monate"};

    private final NumberPicker.OnValueChangeListener valueChangeListener =
            (picker, oldVal, newVal) -> setTitle(newVal);

    public static TermCalendarPickerFragment newInstance(FixTermContract.DialogPickerCallback callback, int value) {
        TermCalendarPickerFragment picker = new TermCalendarPickerFragment();
        picker.setCallback(callback);
        picker.setValue(value);
        return picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cycle_picker_layout, container, false);
        ButterKnife.bind(this, rootView);

        mNumberPicker = rootView.findViewById(R.id.numberPicker);
        mTitle = rootView.findViewById(R.id.title);

        okBtn = rootView.findViewById(R.id.okBtn);
        cancelBtn = rootView.findViewById(R.id.cancelBtn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermCalendarPickerFragment.this.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value handed back is a month count from 1 to 3, not days.
                callback.monthPickerConfirmed(mNumberPicker.getValue());
                TermCalendarPickerFragment.this.dismiss();
            }
        });

        // The stored value is in days; the picker works in months, so from here on value holds
        // months, not days.
        value = (value == EMPTY_VALUE) ? MIN_VALUE : value / DEFAULT_DAYS_OF_MONTH;

        ViewGroup.LayoutParams params = mNumberPicker.getLayoutParams();
        params.width = (int) Utils.convertDpToPixel(110, getActivity());
        mNumberPicker.setLayoutParams(params);
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mNumberPicker.setMinValue(MIN_VALUE);
        mNumberPicker.setMaxValue(MAX_VALUE);
        mNumberPicker.setOnValueChangedListener(valueChangeListener);
        mNumberPicker.setDisplayedValues(displayedValues);
        mNumberPicker.setWrapSelectorWheel(true);
        mNumberPicker.setValue(value);

        setTitle(value);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker rebuilt by the system has lost its callback, so it closes instead of confirming.
        if (callback == null) dismiss();
        // The style is set here, before onCreateDialog builds the dialog, so that it takes effect.
        setStyle(STYLE_NORMAL, R.style.DialogNoBorder);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own background define the dialog's look.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    private void setTitle(int month) {

        // Only exactly 1 takes the singular string; e.g. month 3 gives the notify text, "3", then
        // the plural word, joined by spaces.
        String monthText = getString((month == 1) ? R.string.month : R.string.months);
        String remindString = String.format("%s %s %s", getString(R.string.notify), month, monthText);

        mTitle.setText(remindString);
    }

    public void setCallback(FixTermContract.DialogPickerCallback callback) {
        this.callback = callback;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
