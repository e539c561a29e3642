// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView), which no Maven registry
// serves. show() opens Android's DatePickerDialog and, when the builder's type shows hours or minutes, then
// its TimePickerDialog; the confirmed date goes to the OnTimeSelectListener as a java.util.Date. Columns the
// type hides keep the values of the starting date.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        final Calendar chosen = Calendar.getInstance();
        if (options.date != null) {
            chosen.setTimeInMillis(options.date.getTimeInMillis());
        }
        DatePickerDialog dateDialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (options.type[0]) {
                    chosen.set(Calendar.YEAR, year);
                }
                if (options.type[1]) {
                    chosen.set(Calendar.MONTH, month);
                }
                if (options.type[2]) {
                    chosen.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                }
                // Seconds (type[5]) are never asked for, so the confirmed date keeps the starting
                // date's seconds; the library's picker can show a seconds column.
                if (options.type[3] || options.type[4]) {
                    showTime(chosen);
                } else {
                    select(chosen);
                }
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dateDialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            dateDialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        setButtons(dateDialog, dateDialog);
        dateDialog.show();
    }

    private void showTime(final Calendar chosen) {
        TimePickerDialog timeDialog = new TimePickerDialog(options.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (options.type[3]) {
                    chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                }
                if (options.type[4]) {
                    chosen.set(Calendar.MINUTE, minute);
                }
                select(chosen);
            }
        }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), DateFormat.is24HourFormat(options.context));
        setButtons(timeDialog, timeDialog);
        timeDialog.show();
    }

    /** The builder's button texts; the dialog itself still handles its buttons. */
    private void setButtons(android.app.AlertDialog dialog, DialogInterface.OnClickListener handler) {
        if (options.submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.submitText, handler);
        }
        if (options.cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.cancelText, handler);
        }
    }

    private void select(Calendar chosen) {
        options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
}
