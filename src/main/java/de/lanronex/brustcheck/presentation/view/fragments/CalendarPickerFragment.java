/*
 * Date picker dialog that reports a chosen date through a PeriodCalendarContract callback as year,
 * 1-based month and day. On API 19 and lower it inflates its own layout with a DatePicker, a live
 * title and OK and cancel buttons inside a plain dialog. On newer releases it returns a styled
 * platform DatePickerDialog from onCreateDialog. Both paths share the date field, which falls back
 * to today when null, and convert between Joda's 1 to 12 months and the widget's 0 to 11 months.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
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
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;

import java.util.Locale;

import org.joda.time.LocalDate;

public class CalendarPickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener,
        DatePicker.OnDateChangedListener {

    private PeriodCalendarContract.DialogPickerCallback callback;
    private LocalDate date;
    private DatePicker datePicker;
    private TextView title;

    /**
     * Callback and date are kept as plain fields rather than in the arguments bundle, so they
     * exist only on this instance; a null date is allowed and later becomes today.
     */
    public static CalendarPickerFragment newInstance(PeriodCalendarContract.DialogPickerCallback callback, LocalDate date) {
        CalendarPickerFragment fragment = new CalendarPickerFragment();
        fragment.setCallback(callback);
        fragment.setDate(date);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only old releases build a content view here; on newer ones super returns no view, and
        // the DatePickerDialog from onCreateDialog supplies the whole UI.
        if (Build.VERSION.SDK_INT <= 19) {
            View view = inflater.inflate(R.layout.time_picker_layout, container, false);
            TextView okBtn = view.findViewById(R.id.okBtn);
            TextView cancelBtn = view.findViewById(R.id.cancelBtn);
            title = view.findViewById(R.id.title);
            TimePicker timePicker = view.findViewById(R.id.timePicker);
            timePicker.setVisibility(View.GONE);
            datePicker = view.findViewById(R.id.datePicker);
            date = date == null ? new LocalDate() : date;
            // The widget counts months from 0, so March, which is 3 in Joda, is passed as 2.
            int monthOfYear = date.getMonthOfYear() - 1;
            datePicker.init(date.getYear(), monthOfYear, date.getDayOfMonth(), this);
            // The title has the form weekday, day of month with a dot, month name and year; the
            // month name is requested in German here.
            title.setText(date.dayOfWeek().getAsText() + ", " + date.getDayOfMonth() + ". "
                    + date.monthOfYear().getAsText(new Locale("de")) + " " + date.getYear());
            okBtn.setOnClickListener(okClickListener);
            cancelBtn.setOnClickListener(cancelClickListener);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On old releases the window background is made transparent so that only the inflated
        // layout is drawn.
        if (Build.VERSION.SDK_INT <= 19) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
        date = date != null ? date : new LocalDate();
        int year = date.getYear();
        int monthOfYear = date.getMonthOfYear() - 1;
        int dayOfMonth = date.getDayOfMonth();
        // R.style.PickerDialog themes the platform dialog, and passing this means onDateSet
        // receives the confirmed date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.PickerDialog, this, year, monthOfYear, dayOfMonth);
        // The negative button is replaced so that cancelling only dismisses this fragment and
        // reports no date.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialogInterface, which) -> dismiss());
        return datePickerDialog;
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
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Converts the widget's 0-based month back, e.g. November arrives as 10 and is reported as
        // 11.
        callback.calendarPickerConfirmed(year, month + 1, dayOfMonth);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (date != null) {
            // Replaces year, month and day of the stored date in turn and then rebuilds the title,
            // this time with the default locale's month name.
            date = date.withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth);
            title.setText(date.dayOfWeek().getAsText() + ", " + date.getDayOfMonth() + ". "
                    + date.monthOfYear().getAsText() + " " + date.getYear());
        }

    }

    private final View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the picker itself rather than the date field, adds 1 to its 0-based month, and
            // dismisses only after the callback has run.
            int monthOfYear = datePicker.getMonth() + 1;
            callback.calendarPickerConfirmed(datePicker.getYear(), monthOfYear, datePicker.getDayOfMonth());
            dismiss();
        }
    };

    private final View.OnClickListener cancelClickListener = v -> dismiss();

    public void setCallback(PeriodCalendarContract.DialogPickerCallback callback) {
        this.callback = callback;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

}
