/*
 * Shows a date picker dialog that opens on an optional date and is bounded below for upcoming
 * searches or above otherwise. Its neutral clear button reports CLEAR_DATE to the same listener.
 * The setters must run before the dialog is created, because onCreateDialog reads the fields only
 * then.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends AppCompatDialogFragment {
    /**
     * Sentinel passed as year, month and day when the user clears the date; a picked month runs 0
     * to 11, so the listener can tell -1 apart from a real pick.
     */
    public static final int CLEAR_DATE = -1;

    private DatePickerDialog.OnDateSetListener listener;
    private Date date;
    private Date minDate;
    private Date maxDate;
    private boolean isUpcomingSearch;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        // With no date set, the picker opens on today; Calendar.MONTH is zero-based, the same
        // convention DatePickerDialog takes.
        c.setTime(date == null ? new Date() : date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        // Only one bound is applied: an upcoming search sets the earliest day (default today), any
        // other search the latest (default today), so the other bound's setter has no effect in
        // that mode.
        if (isUpcomingSearch) {
            datePickerDialog.getDatePicker().setMinDate((minDate == null ? new Date() : minDate).getTime());
        } else {
            datePickerDialog.getDatePicker().setMaxDate((maxDate == null ? new Date() : maxDate).getTime());
        }
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL,
                getString(R.string.clear),
                (dialog, which) -> {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                    // Without a listener the clear button does nothing and the dialog stays open.
                    if (listener != null) {
                        listener.onDateSet(datePickerDialog.getDatePicker(), CLEAR_DATE, CLEAR_DATE, CLEAR_DATE);
                        dismiss();
                    }
                }
        );
        return datePickerDialog;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @SuppressWarnings("unused")
    public void setMinimumDate(Date date) {
        this.minDate = date;
    }

    public void setMaximumDate(Date date) {
        this.maxDate = date;
    }

    @SuppressWarnings("unused")
    public void setUpcomingSearch(boolean upcomingSearch) {
        this.isUpcomingSearch = upcomingSearch;
    }
}
