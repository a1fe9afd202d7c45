package com.obnoria.cloudbusiness.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 日期格式化：pickers write yyyy-MM-dd (dateToString) or yyyy-MM-dd HH:mm:ss (dateToStringSS);
 * server times are read as yyyy-MM-dd HH:mm:ss (parse).
 */
public class DateUtils {

    private static final Random sRandom = new Random();

    /**
     * The day of date as yyyy-MM-dd, the form DateUtil.stringToDate reads back.
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * date as yyyy-MM-dd HH:mm:ss, the same as CalendarReminderUtils.TIME_FORMAT.
     */
    public static String dateToStringSS(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * Parses a server time of the form yyyy-MM-dd HH:mm:ss.
     */
    public static Date parse(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("null", 0);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
    }

    /**
     * A remaining time in milliseconds as HH:mm:ss, rounded down to the second; hours go past 24
     * when needed. 123000 gives "00:02:03", a negative time "00:00:00".
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * A new record number: the current time to the second followed by four random digits, e.g.
     * "202403051430221234".
     */
    public static String getRandomNum() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return time + String.format(Locale.US, "%04d", sRandom.nextInt(10000));
    }
}
