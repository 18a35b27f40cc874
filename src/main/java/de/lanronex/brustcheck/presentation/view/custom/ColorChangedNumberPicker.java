package de.lanronex.brustcheck.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import de.lanronex.brustcheck.R;

/**
 * A NumberPicker whose numbers are drawn in the app's primary colour.
 */
public class ColorChangedNumberPicker extends NumberPicker {

    public ColorChangedNumberPicker(Context context) {
        super(context);
    }

    public ColorChangedNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * NumberPicker adds its input field while it is constructed and takes the wheel's paint colour
     * from it afterwards, so colouring the field here colours the whole wheel.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText)
            ((EditText) child).setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }
}
