/*
 * Shows a wheel date-time picker and checks each chosen time against the present and against the
 * other end of a start/end range before telling the view. The picker id decides the role: 1 is the
 * start and 2 is the end. The last accepted start and end are kept in two fields shared by both
 * picker methods and checkTime. A rejected choice reports a message through getTimeError and is
 * neither stored nor passed on. An accepted one goes to getTime with its millisecond value and its
 * text in the caller's format.
 */
package com.example.medicalwastes_rest.mvp.presenter;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.medicalwastes_rest.mvp.iview.TimeIView;
import com.example.medicalwastes_rest.mvp.model.TimeModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePresenter {

    TimeIView iView;
    TimeModel model;
    /**
     * Each call builds a new picker and replaces the previous reference.
     */
    private TimePickerView pvCustomTime;
    /**
     * Zero means no time has been accepted yet for that end; checkTime relies on this to skip the
     * start-versus-end test.
     */
    private long startTempTime, endTempTime;

    public TimePresenter(TimeIView iView, TimeModel model) {
        this.iView = iView;
        this.model = model;
    }

    //选时间
    public void initTimePicker(final Activity context, final int id, final String format) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // These are the bounds of the scrollable range; the picker opens on the current time taken
        // just above.
        startDate.set(1949, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The format comes from the caller, so the text given to the view can differ per
                // field while the millisecond value stays exact.
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                // checkTime returns true on rejection and has already sent the error, so the
                // callback simply stops here.
                boolean b = checkTime(id, date.getTime());
                if (b)
                    return;
                if (id == 1) {
                    startTempTime = date.getTime();
                }
                if (id == 2) {
                    endTempTime = date.getTime();
                }
                // Ids other than 1 and 2 are checked as an end time and stored in neither field,
                // yet they still reach the view.
                iView.getTime(id, date.getTime(), sdf.format(date) + "");
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    //选时间，不显示分钟
    public void initTimePicker(final Activity context, final int id, final String format, int parms) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                boolean b = checkTime(id, date.getTime());
                if (b)
                    return;
                if (id == 1) {
                    startTempTime = date.getTime();
                }
                if (id == 2) {
                    endTempTime = date.getTime();
                }
                iView.getTime(id, date.getTime(), sdf.format(date) + "");
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    /**
     * Returns true when the time must be rejected. For example, with endTempTime at 9:00, a start
     * of 10:00 gives a positive difference and is refused, and an end chosen before the stored
     * start gives a negative difference and is refused. With no start stored yet, startTempTime is
     * 0, so any end time at or after the epoch passes.
     */
    private boolean checkTime(int id, long longtime) {
        if (id == 1) {
            // A start in the future is refused even when no end has been chosen.
            long time = longtime - System.currentTimeMillis();
            if (time > 0) {
                iView.getTimeError("开始时间不得大于当前时间");
                return true;
            }
            if (endTempTime != 0) {
                long temp = longtime - endTempTime;
                if (temp > 0) {
                    iView.getTimeError("开始时间不得大于结束时间");
                    return true;
                }
            }
        } else {
            long time = longtime - startTempTime;
            if (time < 0) {
                iView.getTimeError("结束时间不得小于开始时间");
                return true;
            }
        }
        return false;
    }

    /**
     * 对比2个时间
     *
     * @param s 需要所选的时间
     * @param e 原来的时间
     * @return 所选时间早于原来的时间时为 true
     */
    public boolean compareDate(String s, String e, String formater) {
        // Both strings must match formater; a parse failure is printed and the method returns
        // false, the same result as an accepted pair.
        SimpleDateFormat df = new SimpleDateFormat(formater);
        try {
            Date date1 = df.parse(s);
            Date date2 = df.parse(e);
            // Equal times are not before each other, so they pass.
            if (date1.before(date2)) {
                iView.getTimeError("结束时间不得早于开始时间");
                return true;
            } else {
                return false;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return false;
    }
}
