/* Stand-in for Android-PickerView's TimePickerView (not served by any registry): a dialog with a wheel
 * (NumberPicker) for each field the type shows (年 月 日 时 分 秒), starting at the builder's date; 确定 gives
 * the chosen time, kept within the range, to onTimeSelect (with a null view, as show() does in the library). */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(i == 0 && startDate != null ? startDate.get(Calendar.YEAR) : MIN[i]);
            picker.setMaxValue(i == 0 && endDate != null ? endDate.get(Calendar.YEAR) : MAX[i]);
            // 月份显示为 1-12
            picker.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setWrapSelectorWheel(false);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            wheels.addView(picker);
            wheels.addView(label);
            pickers[i] = picker;
        }
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onTimeSelect(selectedTime(pickers), null))
                .show();
    }

    private Date selectedTime(NumberPicker[] pickers) {
        Calendar time = (Calendar) date.clone();
        // Day 1 first, so that a shorter month chosen below does not roll over.
        time.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                time.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (startDate != null && time.before(startDate)) {
            time = startDate;
        } else if (endDate != null && time.after(endDate)) {
            time = endDate;
        }
        return time.getTime();
    }
}
