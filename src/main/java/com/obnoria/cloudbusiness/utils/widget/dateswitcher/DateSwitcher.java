/*
 * Shows one date as a tappable label between previous-day and next-day buttons. The date changes
 * either by stepping one day or by picking one in a DatePickerDialog. Both paths write the shared
 * year, month and day fields and then call onResult, which tells the listener the old and new
 * dates, stores the new date in calendar and redraws the label.
 */
package com.obnoria.cloudbusiness.utils.widget.dateswitcher;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.ButtonUtils;

import java.util.Calendar;

public class DateSwitcher extends LinearLayout implements DatePickerDialog.OnDateSetListener {
    
    /**
     * Holds the last reported date. onResult passes this same object to the listener as the old
     * date and then overwrites it, so a listener that keeps the reference sees it change.
     */
    private Calendar calendar;
    private DatePickerDialog mDatePickerDialog;
    private TextView mDateTv;
    /**
     * Working copy of the shown date. Month follows Calendar (January is 0) and day is 1-based.
     */
    private int year, month, day;
    private OnDateChangedListener listener;
    
    public DateSwitcher(Context context) {
        super(context);
        initializeView(context);
    }
    
    public DateSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }
    
    public DateSwitcher(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }
    
    private void initializeView(final Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.widget_date_switcher, this, true);
        mDateTv = findViewById(R.id.mDateTv);
        mDateTv.setOnClickListener(onDatePickListener);
        findViewById(R.id.mPreviousDayBtn).setOnClickListener(onDateChangedListener);
        findViewById(R.id.mNextDayBtn).setOnClickListener(onDateChangedListener);
        initializeData();
    }
    
    private void initializeData() {
//returns a calendar set to now
        initCalendar();
        // Created once with today's date. It is moved to the shown date each time it opens.
        mDatePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
        setupDateTv(year, month, day);
    }
    
    private void setupDateTv(int year, int month, int day) {
        // Adds 1 because month is 0-based, so 2024, month 2, day 5 shows as 2024年3月5日.
        mDateTv.setText(year + "年" + (month + 1) + "月" + day + "日");
    }
//initialize attributes
    
    private void initCalendar() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
    }
//get the number of days in a month (month is 1-based)
    private int getCurrentDaysOfMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2: {
                // Gregorian leap-year rule: 2000 and 2024 give 29, while 1900 and 2023 give 28.
                if ((year % 400 == 0) || (((year % 4 == 0) && (year % 100 != 0)))) {
                    return 29;
                } else {
                    return 28;
                }
            }
            default:
                return 30;
        }
    }
   
    private void previousDay() {
        // Stepping below day 1 moves to the last day of the previous month. 1 March 2024 becomes
        // month 1, day 29, and 1 January 2024 wraps to 31 December 2023.
        day--;
        if (day < 1) {
            month--;
            if (month < Calendar.JANUARY) {
                month = Calendar.DECEMBER;
                year--;
            }
            day = getCurrentDaysOfMonth(year, month + 1);
        }
    }
//the following day
    private void nextDay() {
        day++;
        // The helper takes a 1-based month, hence month + 1. Day 32 of December 2023 rolls over to
        // 1 January 2024.
        if (day > getCurrentDaysOfMonth(year, month + 1)) {
            month++;
            if (month > Calendar.DECEMBER) {
                month = Calendar.JANUARY;
                year++;
            }
            day = 1;
        }
    }

    private View.OnClickListener onDateChangedListener = new View.OnClickListener() {
    
        @Override
        public void onClick(View v) {
            // When ButtonUtils.isFastDoubleClick reports true for this button id with a 1000 ms
            // window, the click is dropped and neither the date nor the listener is touched.
            if (ButtonUtils.isFastDoubleClick(v.getId(), 1000L)) return;
            if (v.getId() == R.id.mPreviousDayBtn) previousDay();
            if (v.getId() == R.id.mNextDayBtn) nextDay();
            onResult(year, month, day);
        }
    };

    private View.OnClickListener onDatePickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the shared fields, so the dialog opens on whatever date the buttons or an
            // earlier pick left.
            mDatePickerDialog.updateDate(year, month, day);
            mDatePickerDialog.show();
        }
    };
    
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.day = dayOfMonth;
        onResult(year, month, dayOfMonth);
    }
    
    private void onResult(int year, int month, int day) {
        if (listener != null) {
            // The new Calendar starts at the current moment and only its year, month and day are
            // replaced, so it keeps the current time of day.
            Calendar newCalendar = Calendar.getInstance();
            newCalendar.set(year, month, day);
            listener.onDateChanged(calendar, newCalendar);
        }
        // Runs after the callback, so during onDateChanged the calendar field still holds the
        // previous date.
        calendar.set(year, month, day);
        setupDateTv(year, month, day);
    }
    
    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }
    
    public interface OnDateChangedListener {
        void onDateChanged(Calendar oldCalendar, Calendar newCalendar);
    }
}
