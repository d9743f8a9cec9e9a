/*
 * The dialog is built on the first show() and reused after that, so the range, colour, padding and
 * touch settings take effect only if set before then. setTitleText and the getSelected methods
 * read views that exist only once show() has run. The first date shown is the selected one, else
 * today, clamped to the range by comparing start-of-day millis. Each change on the platform picker
 * goes through wheeled(), which reports only the parts that differ from the date shown before.
 * Month and day indexes are offset by the range start only in its first year and month: with a
 * start of 2000-03-05, picking 2000-04-07 gives month index 1 and day index 6.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, not served): a dialog at the
 * bottom of the screen with a bar (取消 android.R.id.button2, the title android.R.id.title, 确定
 * android.R.id.button1) over the platform's date picker, limited to the range set. Months are
 * 1-based as in AndroidPicker; a pick answers year, month and day as text, month and day with two
 * digits. The wheel listener hears each change of year, month or day; its index counts from the
 * first value the range allows.
 */
public class DatePicker {
    private final Activity activity;
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int[] selected;
    /** The date the picker showed before its last change. */
    private int[] shown;
    private boolean canceledOnTouchOutside = true;
    private int topPadding;
    private int topLineColor = 0xFFDDDDDD;
    private int submitTextColor = 0xFF0288CE;
    private int cancelTextColor = 0xFF0288CE;
    private int textColor = Color.BLACK;
    private int dividerColor = 0xFFDDDDDD;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private Dialog dialog;
    private TextView titleView;
    private android.widget.DatePicker picker;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    /** The wheels share the width by weight in AndroidPicker; the platform picker lays itself out. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int px) {
        topPadding = px;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    /** AndroidPicker may keep the month and day when the year turns; the platform picker does. */
    public void setResetWhileWheel(boolean reset) {
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /** The title over the wheels; the app sets it as they turn. */
    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(picker.getYear());
    }

    public String getSelectedMonth() {
        return twoDigits(picker.getMonth() + 1);
    }

    public String getSelectedDay() {
        return twoDigits(picker.getDayOfMonth());
    }

    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        dialog.show();
    }

    private Dialog build() {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(0, topPadding, 0, 0);
        TextView cancel = button(android.R.id.button2, "取消", cancelTextColor);
        cancel.setOnClickListener(v -> d.dismiss());
        titleView = button(android.R.id.title, "", textColor);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = button(android.R.id.button1, "确定", submitTextColor);
        submit.setOnClickListener(v -> {
            d.dismiss();
            if (onDatePickListener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) onDatePickListener)
                        .onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        picker = new android.widget.DatePicker(activity);
        picker.setBackgroundColor(Color.WHITE);
        picker.setMinDate(millis(start));
        picker.setMaxDate(millis(end));
        int[] initial = initial();
        picker.init(initial[0], initial[1] - 1, initial[2], (view, year, month, day) -> wheeled(year, month + 1, day));
        View under = new View(activity);
        under.setBackgroundColor(dividerColor);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(picker);
        root.addView(under, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        d.setContentView(root);
        Window window = d.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shown = new int[]{initial[0], initial[1], initial[2]};
        return d;
    }

    private void wheeled(int year, int month, int day) {
        int[] was = shown;
        shown = new int[]{year, month, day};
        if (onWheelListener == null) {
            return;
        }
        if (year != was[0]) {
            onWheelListener.onYearWheeled(year - start[0], String.valueOf(year));
        }
        if (month != was[1]) {
            onWheelListener.onMonthWheeled(month - (year == start[0] ? start[1] : 1), twoDigits(month));
        }
        if (day != was[2]) {
            boolean first = year == start[0] && month == start[1];
            onWheelListener.onDayWheeled(day - (first ? start[2] : 1), twoDigits(day));
        }
    }

    /** The selected date, else today, kept within the range. */
    private int[] initial() {
        int[] date = selected;
        if (date == null) {
            Calendar today = Calendar.getInstance();
            date = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        }
        long at = millis(date);
        return at < millis(start) ? start : at > millis(end) ? end : date;
    }

    private TextView button(int id, CharSequence text, int color) {
        TextView view = new TextView(activity);
        view.setId(id);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(30, 24, 30, 24);
        return view;
    }

    private static long millis(int[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2]);
        return calendar.getTimeInMillis();
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
