package com.obnoria.cloudbusiness.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 日期工具。Dates travel as text in these forms:
 * <ul>
 * <li>day: yyyy-MM-dd (getNowNN, dateToString, stringToDate, the lease arithmetic)</li>
 * <li>minute: yyyy-MM-dd HH:mm (getNowMM)</li>
 * <li>second: yyyy-MM-dd HH:mm:ss (getNow, getNowSS, stringToDatelong)</li>
 * </ul>
 * A lease "from start to end" includes both days: 2020-01-01 to 2020-12-31 is 12 months.
 */
public class DateUtil {

    public static final String FORMAT_DAY = "yyyy-MM-dd";
    public static final String FORMAT_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getNow() {
        return format(new Date(), FORMAT_SECOND);
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getNowSS() {
        return format(new Date(), FORMAT_SECOND);
    }

    /**
     * Now as yyyy-MM-dd HH:mm.
     */
    public static String getNowMM() {
        return format(new Date(), FORMAT_MINUTE);
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getNowNN() {
        return format(new Date(), FORMAT_DAY);
    }

    /**
     * The day of date as yyyy-MM-dd.
     */
    public static String dateToString(Date date) {
        return format(date, FORMAT_DAY);
    }

    /**
     * The day of a millisecond time as yyyy-MM-dd.
     */
    public static String dateToString(long millis) {
        return format(new Date(millis), FORMAT_DAY);
    }

    /**
     * Parses yyyy-MM-dd. Returns null when the text does not match.
     */
    public static Date stringToDate(String text) {
        return stringToDate(text, FORMAT_DAY);
    }

    /**
     * Parses text with pattern. Returns null when the text is null or does not match.
     */
    public static Date stringToDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss, as the server sends create times. Returns null when the text does
     * not match.
     */
    public static Date stringToDatelong(String text) {
        return stringToDate(text, FORMAT_SECOND);
    }

    /**
     * Milliseconds of date, or 0 for null.
     */
    public static long dateToLong(Date date) {
        return date == null ? 0 : date.getTime();
    }

    /**
     * The day months after date (yyyy-MM-dd). With exact false the result is one day earlier, the
     * last day of a period that starts on date: addMonth("2020-01-01", 3, false) is "2020-03-31".
     * A month end is clamped: 2020-01-31 plus 1 month is 2020-02-29.
     */
    public static String addMonth(String date, int months, boolean exact) {
        Calendar calendar = dayCalendar(date);
        calendar.add(Calendar.MONTH, months);
        if (!exact) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return format(calendar.getTime(), FORMAT_DAY);
    }

    /**
     * The day months after date (yyyy-MM-dd), the first day of the period that follows:
     * addMonth1("2020-01-01", 3) is "2020-04-01".
     */
    public static String addMonth1(String date, int months) {
        Calendar calendar = dayCalendar(date);
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime(), FORMAT_DAY);
    }

    /**
     * Lease length in months from start to end (yyyy-MM-dd, both days included), with the days
     * left over after the whole months as a fraction of the month they fall in. 2020-01-01 to
     * 2020-12-31 gives 12.0, 2020-01-01 to 2020-01-15 gives 15/31.
     */
    public static double getDayAndMonth(String start, String end) {
        Calendar from = dayCalendar(start);
        Calendar to = dayCalendar(end);
        to.add(Calendar.DAY_OF_MONTH, 1);
        int months = wholeMonths(from, to);
        Calendar periodStart = (Calendar) from.clone();
        periodStart.add(Calendar.MONTH, months);
        int restDays = daysBetween(periodStart, to);
        if (restDays <= 0) {
            return months;
        }
        Calendar periodEnd = (Calendar) from.clone();
        periodEnd.add(Calendar.MONTH, months + 1);
        int monthDays = daysBetween(periodStart, periodEnd);
        return months + restDays / (double) monthDays;
    }

    /**
     * getDayAndMonth as text with at most two decimals: "12", "3.5", "0.48".
     */
    public static String getDayAndMonthString(String start, String end) {
        BigDecimal value = new BigDecimal(getDayAndMonth(start, end)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Whole months from start to end, both days included; a part month is dropped. 2020-01-01 to
     * 2020-12-31 gives 12, 2020-01-01 to 2021-01-15 gives 12.
     */
    public static int getDifferMonth(Date start, Date end) {
        Calendar from = dayCalendar(start);
        Calendar to = dayCalendar(end);
        to.add(Calendar.DAY_OF_MONTH, 1);
        return wholeMonths(from, to);
    }

    /**
     * Months from start to end, both days included, where a started month counts as a whole one.
     * 2020-01-01 to 2020-12-31 gives 12, 2020-01-01 to 2021-01-15 gives 13.
     */
    public static int getDifferMonth1(Date start, Date end) {
        Calendar from = dayCalendar(start);
        Calendar to = dayCalendar(end);
        to.add(Calendar.DAY_OF_MONTH, 1);
        int months = wholeMonths(from, to);
        Calendar periodStart = (Calendar) from.clone();
        periodStart.add(Calendar.MONTH, months);
        return daysBetween(periodStart, to) > 0 ? months + 1 : months;
    }

    /**
     * Days from start to end (end minus start); the same day gives 0, a later start a negative
     * count. Only the calendar days count, not the time of day.
     */
    public static int getTimeDistance(Date start, Date end) {
        return daysBetween(dayCalendar(start), dayCalendar(end));
    }

    /**
     * getTimeDistance for two yyyy-MM-dd texts.
     */
    public static int getTimeDistance(String start, String end) {
        return daysBetween(dayCalendar(start), dayCalendar(end));
    }

    /**
     * Reads a mainland identity card number (18 digits, or the older 15). The map holds
     * "birthday" (yyyy-MM-dd), "age" (whole years today) and "sex" ("男"/"女", from the
     * sequence digit). A number of another length or with an impossible date throws
     * IllegalArgumentException.
     */
    public static Map<String, String> getBirAgeSex(String cardNumber) {
        String number = cardNumber == null ? "" : cardNumber.trim();
        String birth;
        int sexDigit;
        if (number.length() == 18) {
            birth = number.substring(6, 14);
            sexDigit = Character.digit(number.charAt(16), 10);
        } else if (number.length() == 15) {
            birth = "19" + number.substring(6, 12);
            sexDigit = Character.digit(number.charAt(14), 10);
        } else {
            throw new IllegalArgumentException("身份证号码位数不正确");
        }
        SimpleDateFormat compact = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        compact.setLenient(false);
        Date birthday;
        try {
            birthday = compact.parse(birth);
        } catch (ParseException e) {
            throw new IllegalArgumentException("身份证号码中的出生日期无效");
        }
        if (sexDigit < 0) {
            throw new IllegalArgumentException("身份证号码无效");
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        Map<String, String> result = new HashMap<>();
        result.put("birthday", format(birthday, FORMAT_DAY));
        result.put("age", String.valueOf(Math.max(age, 0)));
        result.put("sex", sexDigit % 2 == 1 ? "男" : "女");
        return result;
    }

    // ---------------------------------------------------------------------------------------

    private static Calendar dayCalendar(String text) {
        Date date = stringToDate(text, FORMAT_DAY);
        if (date == null) {
            throw new IllegalArgumentException("日期格式应为 yyyy-MM-dd：" + text);
        }
        return dayCalendar(date);
    }

    /**
     * A calendar at midnight of date's day.
     */
    private static Calendar dayCalendar(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("日期为空");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Calendar days from a to b, counted on the date fields so daylight-saving shifts do not
     * matter.
     */
    private static int daysBetween(Calendar a, Calendar b) {
        return (int) (epochDay(b) - epochDay(a));
    }

    private static long epochDay(Calendar calendar) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }

    /**
     * The largest m with from + m months not after to (0 when to is not after from). Months are
     * added to from each time, so a start on the 31st keeps its day where the month has one.
     */
    private static int wholeMonths(Calendar from, Calendar to) {
        if (!to.after(from)) {
            return 0;
        }
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        while (months > 0) {
            Calendar probe = (Calendar) from.clone();
            probe.add(Calendar.MONTH, months);
            if (!probe.after(to)) {
                break;
            }
            months--;
        }
        return months;
    }
}
