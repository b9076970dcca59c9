package com.telveza.invaluable.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing, formatting and comparisons. Formatting uses the device's time zone unless a method
 * says UTC; methods taking a Date accept null where noted.
 */
public class DateTimeUtils {

    /**
     * The format of getCurrentDateString, which isOverXDays and isOver2Weeks read back.
     */
    private static final String STORED_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String[] ISO_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ssXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    // region Parsing and storing

    /**
     * Parses an ISO 8601 date such as "2024-05-01T14:00:00Z", "2024-05-01T14:00:00.000-04:00" or
     * "2024-05-01". A time without a zone is taken as UTC. Null, empty or unparsable text gives
     * null.
     */
    public static Date getDateFromISO(String iso) {
        if (iso == null || iso.trim().isEmpty()) {
            return null;
        }
        String text = iso.trim();
        for (String pattern : ISO_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // The whole text must match, so a zone a shorter pattern skips is not lost.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String getCurrentDateString() {
        return new SimpleDateFormat(STORED_DATE_FORMAT, Locale.US).format(new Date());
    }

    /**
     * The user's local time now, with its offset, e.g. "2024-05-01 14:00:00 -0400".
     */
    public static String getUserLocalTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date());
    }

    /**
     * True when more than the given number of days have passed since a date written by
     * getCurrentDateString. A date that does not parse counts as over.
     */
    public static boolean isOverXDays(String dateString, int days) {
        try {
            Date date = new SimpleDateFormat(STORED_DATE_FORMAT, Locale.US).parse(dateString);
            return System.currentTimeMillis() - date.getTime() > days * DAY;
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isOver2Weeks(String dateString) {
        return isOverXDays(dateString, 14);
    }

    // endregion

    // region Comparisons

    /**
     * Same calendar day in the device's time zone; false when either date is null.
     */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when the date is less than 5 minutes from now, or already past. Null gives false.
     */
    public static boolean auctionIsLessThan5MinsAway(Date date) {
        return date != null && millisUntil(date) < 5 * MINUTE;
    }

    public static boolean auctionInLessThan24Hours(Date date) {
        return date != null && millisUntil(date) < DAY;
    }

    public static boolean auctionIsLessThan8DaysAway(Date date) {
        return date != null && millisUntil(date) < 8 * DAY;
    }

    public static boolean auctionIsMoreThan8DaysAway(Date date) {
        return date != null && millisUntil(date) > 8 * DAY;
    }

    public static boolean moreThan2DaysAgo(Date date) {
        return date != null && -millisUntil(date) > 2 * DAY;
    }

    /**
     * A missing date counts as long ago.
     */
    public static boolean moreThan15DaysAgo(Date date) {
        return date == null || -millisUntil(date) > 15 * DAY;
    }

    /**
     * Seven days before now, in Unix seconds.
     */
    public static long get7DaysAgo() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - 7 * DAY);
    }

    private static long millisUntil(Date date) {
        return date.getTime() - System.currentTimeMillis();
    }

    // endregion

    // region Display

    /**
     * The time left until the date, largest unit first: "2d 3h 15m 20s", "3h 15m 20s", "15m 20s",
     * "20s". Without seconds the smallest unit is minutes ("2d 3h 15m", "0m"). A past date gives
     * zero.
     */
    public static String getTimeUntil(Date date, boolean showSeconds) {
        long left = date == null ? 0 : Math.max(0, millisUntil(date));
        long days = TimeUnit.MILLISECONDS.toDays(left);
        long hours = TimeUnit.MILLISECONDS.toHours(left) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60;

        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("d ");
        }
        if (days > 0 || hours > 0) {
            builder.append(hours).append("h ");
        }
        if (!showSeconds || days > 0 || hours > 0 || minutes > 0) {
            builder.append(minutes).append("m ");
        }
        if (showSeconds) {
            builder.append(seconds).append("s");
        }
        return builder.toString().trim();
    }

    public static String getTimeUntil(Date date) {
        return getTimeUntil(date, true);
    }

    /**
     * "MMM d" with ", yyyy" when showYear and " h:mm a z" when showTime, e.g. "May 1, 2:00 PM
     * EDT" or "May 1, 2024".
     */
    public static String getDateStringFeatured(Date date, boolean showTime, boolean showYear) {
        String pattern = "MMM d" + (showYear ? ", yyyy" : "") + (showTime ? (showYear ? " " : ", ") + "h:mm a z" : "");
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * The time of day only, e.g. "2:00 PM EDT".
     */
    public static String getLiveNowTime(Date date) {
        return new SimpleDateFormat("h:mm a z", Locale.US).format(date);
    }

    /**
     * Full date and time, e.g. "May 1, 2024 2:00 PM EDT".
     */
    public static String getSetMaxBidDate(Date date) {
        return new SimpleDateFormat("MMM d, yyyy h:mm a z", Locale.US).format(date);
    }

    /**
     * The time for a message from today, the month and day for one from this year, the full date
     * otherwise: "2:00 PM", "May 1", "5/1/23".
     */
    public static String getMessageDate(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (isSameDay(now.getTime(), date)) {
            pattern = "h:mm a";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = "MMM d";
        } else {
            pattern = "M/d/yy";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * A filter date as shown to the user, e.g. "May 1, 2024". A null date (no bound chosen) is
     * shown as today, as the date pickers take it.
     */
    public static String getSearchFilterDateString(Date date) {
        return new SimpleDateFormat("MMM d, yyyy", Locale.US).format(date == null ? new Date() : date);
    }

    // endregion

    // region Search filters

    /**
     * The start (00:00:00.000) or, for an end date, the end (23:59:59.999) of the date's day in
     * the device's time zone, as an ISO 8601 UTC string, e.g. "2024-05-01T04:00:00Z". A null date
     * (no bound chosen) gives "".
     */
    public static String getSearchFilterUTCDate(Date date, boolean isEndDate) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(getDayBound(date, isEndDate));
    }

    /**
     * The start or, for an end date, the end of the date's day, in Unix seconds.
     */
    public static long getSearchFilterDateTimeUnix(Date date, boolean isEndDate) {
        return TimeUnit.MILLISECONDS.toSeconds(getDayBound(date, isEndDate).getTime());
    }

    /**
     * With exactTime the date's own instant is used instead of its day bound.
     */
    public static long getSearchFilterDateTimeUnix(Date date, boolean isEndDate, boolean exactTime) {
        return exactTime ? TimeUnit.MILLISECONDS.toSeconds(date.getTime()) : getSearchFilterDateTimeUnix(date, isEndDate);
    }

    private static Date getDayBound(Date date, boolean isEndDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, isEndDate ? 23 : 0);
        calendar.set(Calendar.MINUTE, isEndDate ? 59 : 0);
        calendar.set(Calendar.SECOND, isEndDate ? 59 : 0);
        calendar.set(Calendar.MILLISECOND, isEndDate ? 999 : 0);
        return calendar.getTime();
    }

    // endregion
}
