package com.obnoria.cloudbusiness.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 系统日历提醒：通过 CalendarContract 写入日程和提醒。
 * Every failure (no calendar provider, no permission) is swallowed, so callers never see an
 * exception; the method then simply adds nothing.
 */
public class CalendarReminderUtils {

    /**
     * Format of the follow-up time text, the same as DateUtils.dateToStringSS.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String ACCOUNT_NAME = "cloudbusiness";
    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDAR_NAME = "云商提醒";
    /**
     * Length of the created event.
     */
    private static final long EVENT_DURATION = 60 * 60 * 1000L;

    /**
     * Parses time with format. Returns 0 when the text does not match.
     */
    public static long convert2long(String time, String format) {
        if (time == null || format == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Adds an event starting at startMillis with an alert previousDays days before it. A start of
     * 0 or less (an unparsed time) adds nothing. Returns quietly when the calendar provider is
     * missing or refuses the insert.
     */
    public static void addCalendarEvent(Context context, String title, String location, String description,
                                        long startMillis, int previousDays) {
        if (context == null || startMillis <= 0) {
            return;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            long calendarId = findOrCreateCalendar(resolver);
            if (calendarId < 0) {
                return;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            event.put(CalendarContract.Events.DTEND, startMillis + EVENT_DURATION);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return;
            }
            long eventId = Long.parseLong(eventUri.getLastPathSegment());

            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminder.put(CalendarContract.Reminders.MINUTES, Math.max(0, previousDays) * 24 * 60);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first writable calendar on the device, or creates a local one when there is none. Returns -1
     * when neither works.
     */
    private static long findOrCreateCalendar(ContentResolver resolver) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= "
                            + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF1B98FF);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // A local calendar can only be created through the sync-adapter form of the URI.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri created = resolver.insert(uri, values);
        if (created == null) {
            return -1;
        }
        return Long.parseLong(created.getLastPathSegment());
    }
}
