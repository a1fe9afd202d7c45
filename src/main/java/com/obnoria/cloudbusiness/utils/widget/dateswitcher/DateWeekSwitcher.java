/*
 * Steps and picks a date like DateSwitcher, using the same shared year, month and day fields and
 * the same onResult flow, but the label shows the Monday-to-Sunday week containing that date. Each
 * redraw formats the date in setupDateTv. It then parses the date back in getWeekByDate, which
 * finds the week's Monday and Sunday and stores them for the public getters. The buttons still
 * move one day, so the shown week changes only when a step crosses between Sunday and Monday.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateWeekSwitcher extends LinearLayout implements DatePickerDialog.OnDateSetListener {
    
    /**
     * Holds the last reported date. The listener receives this object as the old date just before
     * onResult overwrites it.
     */
    private Calendar calendar;
    private DatePickerDialog mDatePickerDialog;
    private TextView mDateTv;
    private int year, month, day;
    private OnDateChangedListener listener;
    /**
     * Rewritten by getWeekByDate on every redraw. startTime and endTime hold the week's Monday and
     * Sunday as yyyy-MM-dd, and startSrt holds the Monday as yyyyMMdd.
     */
    private String startTime,endTime,startSrt;
    
    public DateWeekSwitcher(Context context) {
        super(context);
        initializeView(context);
    }
    
    public DateWeekSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }
    
    public DateWeekSwitcher(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Pads month and day to two digits, turning 2024, month 2, day 5 into 2024年03月05日, the
        // shape the first pattern in getWeekByDate parses.
        String mouth = (month+1)+"";
        String days = day+"";
        if(month+1<10){
            mouth = "0"+mouth;
        }
        if(day<10){
            days = "0"+days;
        }
mDateTv.setText
                (getWeekByDate(year + "年" + mouth + "月" + days + "日"));
    }
    /**
     * Returns the week as two formatted dates joined by a dash and, as a side effect, updates
     * startTime, endTime and startSrt.
     */
    private String getWeekByDate(String time) {
        StringBuilder sb=new StringBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat
                ("yyyy年MM月dd日");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat
                ("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat
                ("yyyyMMdd");
Calendar cd = Calendar.getInstance();
Date date = null;
    
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, the stack trace is printed and the current date is used instead.
        if (date == null) {
            date = new Date();
        }
        cd.setTime(date);
        int dayOfWeek=cd.get(Calendar.DAY_OF_WEEK);
        // a Sunday belongs to the week that started on the previous Monday
        if(Calendar.SUNDAY == dayOfWeek) {
            // DAY_OF_WEEK gives Sunday the value 1. Without this step, the offset below would be
            // +1 and land on the following Monday.
            cd.add(Calendar.DAY_OF_MONTH, -1);
        }
        cd.setFirstDayOfWeek(Calendar.MONDAY);
        int medDay = cd.get(Calendar.DAY_OF_WEEK);
        // The offset is Monday's value 2 minus the day's value. Wednesday 6 March 2024 (4) moves
        // by -2 to Monday 4 March, giving the label 2024年03月04日-2024年03月10日. Sunday 10 March,
        // first stepped to Saturday (7), moves by -5 to the same Monday.
        cd.add(Calendar.DAY_OF_MONTH, cd.getFirstDayOfWeek() - medDay);
        startTime= simpleDateFormat2.format(cd.getTime());
        startSrt = simpleDateFormat3.format(cd.getTime());
        sb.append(simpleDateFormat.format(cd.getTime()));
        // Six days after Monday is Sunday, which gives endTime 2024-03-10 in that example.
        cd.add(Calendar.DAY_OF_MONTH,6);
        endTime=simpleDateFormat2.format(cd.getTime());
    
        sb.append("-" + simpleDateFormat.format(cd.getTime()));
        return sb.toString();
    }
    
    public String getStartTime() {
        // Together with getEndTime this gives a full-day range such as 2024-03-04 00:00:00 to
        // 2024-03-10 23:59:59. Both reflect the last redraw. Inside an onDateChanged callback that
        // is still the previous date's week, because onResult calls the listener before
        // setupDateTv.
        return startTime+" 00:00:00";
    }
    
    public String getEndTime() {
        return endTime+" 23:59:59";
    }
    
    public int getStartInt() {
        // Parses the Monday as a number, for example 20240304.
        return Integer.valueOf(startSrt);
    }
    
    private void initCalendar() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
    }
    
    // month is 1-based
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
        // Same wrap rules as nextDay in reverse: 1 March 2024 becomes 29 February, and 1 January
        // becomes 31 December of the previous year.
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
    
    private void nextDay() {
        day++;
        // Month is 0-based here, so the helper gets month + 1. Day 32 of December 2023 rolls over
        // to 1 January 2024.
        if (day > getCurrentDaysOfMonth(year, month + 1)) {
            month++;
            if (month > Calendar.DECEMBER) {
                month = Calendar.JANUARY;
                year++;
            }
            day = 1;
        }
    }
    
    private OnClickListener onDateChangedListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // A click that ButtonUtils.isFastDoubleClick flags for this id within 1000 ms is
            // ignored entirely.
            if (ButtonUtils.isFastDoubleClick(v.getId(), 1000L)) {
return;
}
            if (v.getId() == R.id.mPreviousDayBtn) {
previousDay();
}
            if (v.getId() == R.id.mNextDayBtn) {
nextDay();
}
            onResult(year, month, day);
        }
    };
    
    private View.OnClickListener onDatePickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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
            Calendar newCalendar = Calendar.getInstance();
            // Only the date fields are set, so the new Calendar keeps the current time of day.
            newCalendar.set(year, month, day);
            listener.onDateChanged(calendar, newCalendar);
        }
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
