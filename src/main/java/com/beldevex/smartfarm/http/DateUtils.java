/*
 * Stateless helpers that convert between epoch milliseconds, "HH:mm" times and "dd/MM/yyyy HH:mm"
 * strings, using the default time zone and a Thai-language locale. The three parsing methods
 * return null instead of throwing when their text cannot be parsed, printing the ParseException to
 * standard output. A null String argument still fails at the parameter check.
 */
package com.beldevex.smartfarm.http;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();
    /**
     * Language-only locale shared by every SimpleDateFormat below.
     */
    public static final Locale THAI_LOCALE = new Locale("th");

    private DateUtils() {
    }

    /**
     * Renders the hour and minute of the instant in the default time zone as zero-padded "HH:mm".
     * For example, 3,600,000 ms gives "01:00" when the zone is UTC.
     */
    public final String formatTime(Long millis) {
        try {
            // keeps the ParseException handler below valid for the compiler
            if (false) {
                throw (ParseException) null;
            }
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
            // A null input is treated as the epoch, so the result is midnight UTC shown in local
            // time, e.g. "07:00" in a UTC+7 zone.
            if (millis == null) {
                millis = 0L;
            }
            calendar.setTimeInMillis(millis.longValue());
            Object[] objArr = new Object[] { calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) };
            return String.format("%02d:%02d", Arrays.copyOf(objArr, objArr.length));
        } catch (ParseException e) {
            System.out.print(e);
            return null;
        }
    }

    /**
     * Reparses a "dd/MM/yyyy HH:mm" string and keeps only the date with a two-digit year, so the
     * time part is dropped and the century is lost.
     */
    public final String shortenDate(String date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        try {
            // SimpleDateFormat is lenient by default and parses only a leading match, so trailing
            // text is ignored and out-of-range fields roll over instead of failing.
            Date result = new SimpleDateFormat("dd/MM/yyyy HH:mm", THAI_LOCALE).parse(date);
            return result != null ? new SimpleDateFormat("dd/MM/yy", THAI_LOCALE).format(result) : null;
        } catch (ParseException e) {
            System.out.print(e);
            return null;
        }
    }

    /**
     * Same input format as shortenDate but keeps only the time, e.g. an input ending in "09:05"
     * yields "09:05".
     */
    public final String toTimeString(String date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        try {
            Date result = new SimpleDateFormat("dd/MM/yyyy HH:mm", THAI_LOCALE).parse(date);
            return result != null ? new SimpleDateFormat("HH:mm", THAI_LOCALE).format(result) : null;
        } catch (ParseException e) {
            System.out.print(e);
            return null;
        }
    }

    /**
     * Reads "HH:mm" as that wall-clock time on the current day in the default time zone and
     * returns its epoch milliseconds.
     */
    public final Long timeToMillis(String date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        try {
            // Parsing only a time gives a Date on the epoch day, so only its hour and minute are
            // copied onto today's calendar below.
            Date result = new SimpleDateFormat("HH:mm", THAI_LOCALE).parse(date);
            if (result == null) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
            calendar.set(Calendar.HOUR_OF_DAY, result.getHours());
            calendar.set(Calendar.MINUTE, result.getMinutes());
            // Seconds and milliseconds are zeroed so that "07:30" maps to exactly 07:30:00.000
            // today rather than carrying the current seconds.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            System.out.print(e);
            return null;
        }
    }
}
