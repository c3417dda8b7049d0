/*
 * Turns LocalDateTime values into display text and second counts. Absolute formats pick 24-hour or
 * 12-hour time from the device setting. Relative formats measure the gap to LocalDateTime.now() by
 * converting both sides at UTC. The three expiry formatters walk the same ladder of days, then
 * hours, then minutes, and round up when a smaller unit is left over. formatChatTimestamp and
 * formatThisWeekOrDate fall back on formatRelativeTime for recent times, and the three methods at
 * the end only delegate. SAMPLE_RATES, BITRATES_V1 and FRAME_SIZE_TABLE serve frameLength, which
 * maps two indexes to a length.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;

import com.valvodor.loyalfanscreator.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public abstract class TimeTextUtils {

    public static final int[] VALID_LAYER_COUNTS = {1, 2, 3, 6};
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] LOW_SAMPLE_RATES = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * BITRATES_V1 and FRAME_SIZE_TABLE both have 19 entries and are read at bitrateIndex / 2, so
     * each entry covers two consecutive indexes.
     */
    public static final int[] BITRATES_V1 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] FRAME_SIZE_TABLE = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    public static String formatDateTime(Context context, LocalDateTime dateTime) {
        // Shows day, short month name and year, then a slash, then either 24-hour time or 12-hour
        // time with an AM/PM marker. Month names come from the default locale.
        String pattern = "dd MMM yyyy / " + (DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a");
        return DateTimeFormatter.ofPattern(pattern).format(dateTime);
    }

    /**
     * Month comes before day and there is no year, with the same 24-hour or 12-hour choice as
     * formatDateTime.
     */
    public static final String formatShortDateTime(Context context, LocalDateTime dateTime) {
        String pattern;
        if (DateFormat.is24HourFormat(context)) {
            pattern = "MMM dd HH:mm";
        } else {
            pattern = "MMM dd hh:mm a";
        }
        return DateTimeFormatter.ofPattern(pattern).format(dateTime);
    }

    public static String formatThisWeekOrDate(Context context, LocalDateTime dateTime) {
        LocalDateTime now = LocalDateTime.now();
        // US week rules, with weeks starting on Sunday, are fixed here whatever the device locale,
        // so the same-week test does not shift with the user's region.
        WeekFields weekFields = WeekFields.of(Locale.US);
        
        // A week number alone repeats every year, which is why the week-based year is compared as
        // well.
        int msgWeekOfYear = dateTime.get(weekFields.weekOfWeekBasedYear());
        int nowWeekOfYear = now.get(weekFields.weekOfWeekBasedYear());
        
        // Both the week number and the week-based year must match to take the relative path.
        if (msgWeekOfYear == nowWeekOfYear
                && dateTime.get(weekFields.weekBasedYear()) == now.get(weekFields.weekBasedYear())) {
            // Future times in this week also land here, and formatRelativeTime then sees a
            // negative gap and returns its just-now text.
            return formatRelativeTime(context, dateTime);
        }
        
        String timePattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        // Uses the full month name, with no separator between the year and the time.
        String pattern = "dd MMMM yyyy " + timePattern;
        
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        return formatter.format(dateTime);
    }

    public static final String formatChatTimestamp(Context context, LocalDateTime dateTime) {
        String result;
        try {
            // Both sides go through the same UTC offset, so diff is the plain wall-clock gap, and
            // a future dateTime gives a negative diff.
            long msgTimeMillis = dateTime.toInstant(ZoneOffset.UTC).toEpochMilli();
            long currentTimeMillis = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli();
            long diff = currentTimeMillis - msgTimeMillis;
            
            // One day is 86400000 ms, so the week branch compares against 604800000.
            long oneDay = 24 * 60 * 60 * 1000L;
            
            // A gap under one day, including any future time, uses the relative text. Under seven
            // days it shows the weekday plus the time, and older times show a date with no time.
            if (diff < oneDay) {
                result = formatRelativeTime(context, dateTime);
            } else if (diff < 7 * oneDay) {
                // EEEE prints the full weekday name in the default locale.
                DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.getDefault());
                String date = dayFormatter.format(dateTime);
                
                String timePattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
                DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern(timePattern);
                String time = timeFormatter.format(dateTime);
                result = date + " " + time;
            } else {
                // Older dates drop the time and put a comma after the month.
                DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd MMMM, yyyy", Locale.getDefault());
                result = dateFormatter.format(dateTime);
            }
        } catch (Exception e) {
            // Any exception that reaches here, including one thrown out of formatRelativeTime, is
            // logged and turns into an empty string.
            AppLogger.Companion.logException(e);
            result = "";
        }
        return result;
    }

    /* Left out: BundleConverter, BundledItem, FrozenArrayList and the helpers it names stand in no file, and nothing calls it.
    public static final FrozenArrayList fromBundleList(BundleConverter bundleConverter, ArrayList bundles) {
        ArgumentChecks.checkNonNegative(4, "initialCapacity");
        Object[] elements = new Object[4];
        int size = 0;
        for (int i = 0; i < bundles.size(); i++) {
            Bundle bundle = (Bundle) bundles.get(i);
            BundledItem item = bundleConverter.convert(bundle);
            Objects.requireNonNull(item);
            // Starts from 4 slots and grows the array only when the next element would not fit.
            int expandedCapacity = Capacities.expandedCapacity(elements.length, size + 1);
            if (expandedCapacity > elements.length) {
                elements = Arrays.copyOf(elements, expandedCapacity);
            }
            elements[size] = item;
            size++;
        }
        return FrozenLists.fromArray(elements, size);
    }
    */

    // Returns -1 when either index is out of range.
    public static final int frameLength(int sampleRateIndex, int bitrateIndex) {
        // Valid input is sampleRateIndex 0 to 2 and bitrateIndex 0 to 37, since 38 / 2 = 19 is
        // past the end of the 19-entry tables.
        if (sampleRateIndex < 0 || sampleRateIndex >= 3 ||
                bitrateIndex < 0 || bitrateIndex / 2 >= BITRATES_V1.length) {
            return -1;
        }
        if (SAMPLE_RATES[sampleRateIndex] == 44100) {
            // At 44100 the odd low bit adds one to the table entry before doubling: index 0 gives
            // (69 + 0) * 2 = 138, and index 1 gives (69 + 1) * 2 = 140.
            return (FRAME_SIZE_TABLE[bitrateIndex / 2] + (bitrateIndex % 2)) * 2;
        }
        if (SAMPLE_RATES[sampleRateIndex] == 32000) {
            // At 32000, index 0 or 1 gives 32 * 6 = 192.
            return BITRATES_V1[bitrateIndex / 2] * 6;
        }
        // Only 48000 reaches here, and index 0 or 1 gives 32 * 4 = 128.
        return BITRATES_V1[bitrateIndex / 2] * 4;
    }

    /**
     * ChronoUnit between counts whole units and drops the rest, so each branch rounds up by hand
     * when a smaller unit is left. Two days and three hours gives hours 51 and days 2, and 51 - 48
     * = 3 > 0, so the days text gets 3. Exactly two days gives 2.
     */
    public static final String formatMessageExpiry(Context context, LocalDateTime fromTime, LocalDateTime toTime) {
        if (((int) ChronoUnit.DAYS.between(fromTime, toTime)) > 1) {
            int hours = (int) ChronoUnit.HOURS.between(fromTime, toTime);
            int days = (int) ChronoUnit.DAYS.between(fromTime, toTime);
            if (hours - (days * 24) > 0) {
                String value = context.getString(R.string.msg_expire_in_days);
                // Arrays.copyOf with length 1 only passes the single count, and String.format then
                // uses the default locale.
                return String.format(value, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(fromTime, toTime)) + 1)}, 1));
            }
            // This catches whole days with leftover minutes: two days and ten minutes gives
            // minutes 2890 and hours 48, and 2890 - 2880 = 10 > 0, so again the count is days + 1.
            if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) - (hours * 60) > 0) {
                String value2 = context.getString(R.string.msg_expire_in_days);
                return String.format(value2, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(fromTime, toTime)) + 1)}, 1));
            }
            String value3 = context.getString(R.string.msg_expire_in_days);
            return String.format(value3, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.DAYS.between(fromTime, toTime))}, 1));
        }
        // For exactly one whole day, any leftover hours or minutes move to the days text with 2,
        // otherwise the one-day text is used.
        if (((int) ChronoUnit.DAYS.between(fromTime, toTime)) == 1) {
            int hours2 = (int) ChronoUnit.HOURS.between(fromTime, toTime);
            int days2 = (int) ChronoUnit.DAYS.between(fromTime, toTime);
            if (hours2 - (days2 * 24) > 0) {
                String value4 = context.getString(R.string.msg_expire_in_days);
                return String.format(value4, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(fromTime, toTime)) + 1)}, 1));
            }
            if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) - (hours2 * 60) > 0) {
                String value5 = context.getString(R.string.msg_expire_in_days);
                return String.format(value5, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(fromTime, toTime)) + 1)}, 1));
            }
            return context.getString(R.string.msg_expire_in_one_day);
        }
        // Covers two hours up to one day: three hours and twenty minutes gives 200 - 180 = 20 > 0,
        // so the hours text gets 4.
        if (((int) ChronoUnit.HOURS.between(fromTime, toTime)) > 1) {
            if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) - (((int) ChronoUnit.HOURS.between(fromTime, toTime)) * 60) > 0) {
                String value6 = context.getString(R.string.msg_expire_in_hours);
                return String.format(value6, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.HOURS.between(fromTime, toTime)) + 1)}, 1));
            }
            String value7 = context.getString(R.string.msg_expire_in_hours);
            return String.format(value7, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.HOURS.between(fromTime, toTime))}, 1));
        }
        // Between one and two hours, leftover minutes switch to the minutes text with the total
        // plus one, so one hour and fifteen minutes gives 76.
        if (((int) ChronoUnit.HOURS.between(fromTime, toTime)) == 1) {
            int minutes = (int) ChronoUnit.MINUTES.between(fromTime, toTime);
            int hours3 = (int) ChronoUnit.HOURS.between(fromTime, toTime);
            if (minutes - (hours3 * 60) > 0) {
                String value8 = context.getString(R.string.msg_expire_in_minutes);
                return String.format(value8, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.MINUTES.between(fromTime, toTime)) + 1)}, 1));
            }
            return context.getString(R.string.msg_expire_in_one_hour);
        }
        // Under an hour, seconds are never rounded up: five minutes and thirty seconds gives 5.
        if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) > 1) {
            String value9 = context.getString(R.string.msg_expire_in_minutes);
            return String.format(value9, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.MINUTES.between(fromTime, toTime))}, 1));
        }
        if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) == 1) {
            return context.getString(R.string.msg_expire_in_one_minute);
        }
        // Reached for any gap under one minute, including a toTime at or before fromTime.
        return context.getString(R.string.msg_expire_in_less_minute);
    }

    /**
     * Uses the same ladder as formatExpiry, measured from a single LocalDateTime.now() read, so
     * every between call uses the same start.
     */
    public static String formatExpiryFromNow(Context context, LocalDateTime localDateTime) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime other = now;
        // A time two days and one hour ahead gives hours 49 and days 2, and 49 - 48 = 1 > 0, so
        // the days text shows 3.
        if (((int) ChronoUnit.DAYS.between(other, localDateTime)) > 1) {
            int hours = (int) ChronoUnit.HOURS.between(other, localDateTime);
            int days = (int) ChronoUnit.DAYS.between(other, localDateTime);
            if (hours - (days * 24) > 0) {
                String value = context.getString(R.string.expire_in_days);
                return String.format(value, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(other, localDateTime)) + 1)}, 1));
            }
            if (((int) ChronoUnit.MINUTES.between(other, localDateTime)) - (hours * 60) > 0) {
                String value2 = context.getString(R.string.expire_in_days);
                return String.format(value2, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(other, localDateTime)) + 1)}, 1));
            }
            String value3 = context.getString(R.string.expire_in_days);
            return String.format(value3, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.DAYS.between(other, localDateTime))}, 1));
        }
        if (((int) ChronoUnit.DAYS.between(other, localDateTime)) == 1) {
            int hours2 = (int) ChronoUnit.HOURS.between(other, localDateTime);
            int days2 = (int) ChronoUnit.DAYS.between(other, localDateTime);
            if (hours2 - (days2 * 24) > 0) {
                String value4 = context.getString(R.string.expire_in_days);
                return String.format(value4, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(other, localDateTime)) + 1)}, 1));
            }
            if (((int) ChronoUnit.MINUTES.between(other, localDateTime)) - (hours2 * 60) > 0) {
                String value5 = context.getString(R.string.expire_in_days);
                return String.format(value5, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(other, localDateTime)) + 1)}, 1));
            }
            return context.getString(R.string.expire_in_one_day);
        }
        if (((int) ChronoUnit.HOURS.between(other, localDateTime)) > 1) {
            if (((int) ChronoUnit.MINUTES.between(other, localDateTime)) - (((int) ChronoUnit.HOURS.between(other, localDateTime)) * 60) > 0) {
                String value6 = context.getString(R.string.expire_in_hours);
                return String.format(value6, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.HOURS.between(other, localDateTime)) + 1)}, 1));
            }
            String value7 = context.getString(R.string.expire_in_hours);
            return String.format(value7, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.HOURS.between(other, localDateTime))}, 1));
        }
        // One to two hours ahead with leftover minutes shows the minutes text, so one hour and
        // five minutes gives 66.
        if (((int) ChronoUnit.HOURS.between(other, localDateTime)) == 1) {
            int minutes = (int) ChronoUnit.MINUTES.between(other, localDateTime);
            int hours3 = (int) ChronoUnit.HOURS.between(other, localDateTime);
            if (minutes - (hours3 * 60) > 0) {
                String value8 = context.getString(R.string.expire_in_minutes);
                return String.format(value8, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.MINUTES.between(other, localDateTime)) + 1)}, 1));
            }
            return context.getString(R.string.expire_in_one_hour);
        }
        if (((int) ChronoUnit.MINUTES.between(other, localDateTime)) > 1) {
            String value9 = context.getString(R.string.expire_in_minutes);
            return String.format(value9, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.MINUTES.between(other, localDateTime))}, 1));
        }
        // Anything under two minutes, including a time already past, falls to the one-minute text,
        // since there is no less-than-a-minute case here.
        return context.getString(R.string.expire_in_one_minute);
    }

    /**
     * Uses the same ladder and rounding as formatMessageExpiry, but with the expire_in strings.
     */
    public static final String formatExpiry(Context context, LocalDateTime fromTime, LocalDateTime toTime) {
        if (((int) ChronoUnit.DAYS.between(fromTime, toTime)) > 1) {
            int hours = (int) ChronoUnit.HOURS.between(fromTime, toTime);
            int days = (int) ChronoUnit.DAYS.between(fromTime, toTime);
            if (hours - (days * 24) > 0) {
                String value = context.getString(R.string.expire_in_days);
                return String.format(value, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(fromTime, toTime)) + 1)}, 1));
            }
            if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) - (hours * 60) > 0) {
                String value2 = context.getString(R.string.expire_in_days);
                return String.format(value2, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(fromTime, toTime)) + 1)}, 1));
            }
            String value3 = context.getString(R.string.expire_in_days);
            return String.format(value3, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.DAYS.between(fromTime, toTime))}, 1));
        }
        if (((int) ChronoUnit.DAYS.between(fromTime, toTime)) == 1) {
            int hours2 = (int) ChronoUnit.HOURS.between(fromTime, toTime);
            int days2 = (int) ChronoUnit.DAYS.between(fromTime, toTime);
            if (hours2 - (days2 * 24) > 0) {
                String value4 = context.getString(R.string.expire_in_days);
                return String.format(value4, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(fromTime, toTime)) + 1)}, 1));
            }
            if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) - (hours2 * 60) > 0) {
                String value5 = context.getString(R.string.expire_in_days);
                return String.format(value5, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.DAYS.between(fromTime, toTime)) + 1)}, 1));
            }
            return context.getString(R.string.expire_in_one_day);
        }
        // Exactly two hours gives 120 - 120 = 0, so the hours text shows 2 without rounding.
        if (((int) ChronoUnit.HOURS.between(fromTime, toTime)) > 1) {
            if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) - (((int) ChronoUnit.HOURS.between(fromTime, toTime)) * 60) > 0) {
                String value6 = context.getString(R.string.expire_in_hours);
                return String.format(value6, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.HOURS.between(fromTime, toTime)) + 1)}, 1));
            }
            String value7 = context.getString(R.string.expire_in_hours);
            return String.format(value7, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.HOURS.between(fromTime, toTime))}, 1));
        }
        if (((int) ChronoUnit.HOURS.between(fromTime, toTime)) == 1) {
            int minutes = (int) ChronoUnit.MINUTES.between(fromTime, toTime);
            int hours3 = (int) ChronoUnit.HOURS.between(fromTime, toTime);
            if (minutes - (hours3 * 60) > 0) {
                String value8 = context.getString(R.string.expire_in_minutes);
                return String.format(value8, Arrays.copyOf(new Object[]{Integer.valueOf(((int) ChronoUnit.MINUTES.between(fromTime, toTime)) + 1)}, 1));
            }
            return context.getString(R.string.expire_in_one_hour);
        }
        if (((int) ChronoUnit.MINUTES.between(fromTime, toTime)) > 1) {
            String value9 = context.getString(R.string.expire_in_minutes);
            return String.format(value9, Arrays.copyOf(new Object[]{Integer.valueOf((int) ChronoUnit.MINUTES.between(fromTime, toTime))}, 1));
        }
        // As in formatExpiryFromNow, gaps under two minutes and negative gaps all give the
        // one-minute text.
        return context.getString(R.string.expire_in_one_minute);
    }

    /**
     * Sorts the gap to now into buckets: 45 s gives the seconds text with 45, and 90 s the
     * one-minute text. 30 min gives the minutes text with 30, 59 to 89 min the one-hour text, 1 to
     * 2 days yesterday, and 6 days or more the week text. Negative gaps from future times give
     * just now.
     */
    public static final String formatRelativeTime(Context context, LocalDateTime dateTime) {
        String result;
        try {
            long msgTimeMillis = dateTime.toInstant(ZoneOffset.UTC).toEpochMilli();
            long currentTimeMillis = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli();
            long diff = currentTimeMillis - msgTimeMillis;
            
            String resString;
            if (diff < 1000L) {
                resString = context.getString(R.string.just_now);
            } else if (diff < 60 * 1000L) {
                // The count is truncated to whole seconds, so 59999 ms shows 59.
                resString = context.getString(R.string.sec_ago, Long.valueOf(diff / 1000));
            } else if (diff < 2 * 60 * 1000L) {
                resString = context.getString(R.string.minute_ago);
            } else if (diff < 59 * 60 * 1000L) {
                // Covers 2 to 58 minutes, since 59 minutes falls to the one-hour text.
                resString = context.getString(R.string.minutes_ago, Long.valueOf(diff / (60 * 1000L)));
            } else if (diff < 90 * 60 * 1000L) {
                resString = context.getString(R.string.one_hour_ago);
            } else if (diff < 24 * 60 * 60 * 1000L) {
                // Starts at 90 minutes, and the count is truncated, so 100 minutes gives the hours
                // text with 1.
                resString = context.getString(R.string.hours_ago, Long.valueOf(diff / (60 * 60 * 1000L)));
            } else if (diff < 2 * 24 * 60 * 60 * 1000L) {
                resString = context.getString(R.string.yesterday);
            } else if (diff < 6 * 24 * 60 * 60 * 1000L) {
                // Covers days 2 to 5, since 6 days goes to the week text.
                resString = context.getString(R.string.days_ago, Long.valueOf(diff / (24 * 60 * 60 * 1000L)));
            } else {
                resString = context.getString(R.string.week_ago);
            }
            
            result = resString;
        } catch (java.lang.ArithmeticException e) {
            AppLogger.Companion.logException(e);
            String timeString = context.getString(R.string.just_now);
            result = timeString;
        }
        return result;
    }

    /**
     * Returns only the largest positive whole unit converted to seconds and drops the rest: one
     * day and five hours gives 86400, and two hours and fifty-nine minutes gives 7200. Under a
     * minute, or with toTime before fromTime, it returns the signed seconds gap, for example -30.
     */
    public static final int secondsBetween(LocalDateTime fromTime, LocalDateTime toTime) {
        long daysDiff = ChronoUnit.DAYS.between(fromTime, toTime);
        if (daysDiff > 0) {
            return (int) (daysDiff * 86400L);
        }
        
        long hoursDiff = ChronoUnit.HOURS.between(fromTime, toTime);
        if (hoursDiff > 0) {
            return (int) (hoursDiff * 3600L);
        }
        
        long minutesDiff = ChronoUnit.MINUTES.between(fromTime, toTime);
        if (minutesDiff > 0) {
            return (int) (minutesDiff * 60L);
        }
        
        return (int) ChronoUnit.SECONDS.between(fromTime, toTime);
    }

    /**
     * Makes the same unit choice as secondsBetween, measured from now, so a futureTime already
     * past gives zero or a negative count.
     */
    public static final int secondsUntil(LocalDateTime futureTime) {
        LocalDateTime now = LocalDateTime.now();
        
        long daysDiff = ChronoUnit.DAYS.between(now, futureTime);
        if (daysDiff > 0) {
            return (int) (daysDiff * 86400L);
        }
        
        long hoursDiff = ChronoUnit.HOURS.between(now, futureTime);
        if (hoursDiff > 0) {
            return (int) (hoursDiff * 3600L);
        }
        
        long minutesDiff = ChronoUnit.MINUTES.between(now, futureTime);
        if (minutesDiff > 0) {
            return (int) (minutesDiff * 60L);
        }
        
        return (int) ChronoUnit.SECONDS.between(now, futureTime);
    }

    /* Left out: ScriptScope, CallExpression, ExecutionContext and ScriptValue stand in no file, and nothing calls it.
    public static final ScriptValue evaluateCall(ScriptScope scope, CallExpression callExpr, ExecutionContext context, ArrayList args) {
        String functionName = callExpr.name;
        if (scope.contains(functionName)) {
            ScriptValue funcValue = scope.lookup(functionName);
            if (funcValue instanceof ScriptFunction) {
                return ((ScriptFunction) funcValue).call(context, args);
            }
            ScriptErrors.report(StringConcat.concat(functionName, " is not a function"));
            return null;
        } else {
            if (!"hasOwnProperty".equals(functionName)) {
                ScriptErrors.report(TextConcat.concat("Object has no function ", functionName));
                return null;
            }
            // Checks the argument count against 1 before reading args.get(0).
            Arguments.requireCount(args, "hasOwnProperty", 1);
            ScriptValue propValue = (ScriptValue) args.get(0);
            
            // The argument is evaluated first, and its string form is then looked up as a name in
            // scope.
            if (scope.contains(((ValueEvaluator) context.evaluator).evaluate(context, propValue).asString())) {
                return ScriptValue.TRUE;
            }
            return ScriptValue.FALSE;
        }
    }
    */

    /** A post's date (the post row): relative within this week, else the full date and time. */
    public static String formatRelativeOrDate(Context context, LocalDateTime dateTime) {
        return formatThisWeekOrDate(context, dateTime);
    }

    /** A scheduled post's posting time (the post row): month, day and time. */
    public static String formatMonthDayTime(Context context, LocalDateTime dateTime) {
        // Month comes first and there is no year, unlike the date-first formats elsewhere here.
        return formatShortDateTime(context, dateTime);
    }

    /** A scheduled post's expiry (the post row), counted from its posting time. */
    public static String formatExpiryBetweenShort(Context context, LocalDateTime fromTime, LocalDateTime toTime) {
        // Under two minutes, or after toTime, this shows the one-minute text, unlike the
        // less-than-a-minute text of formatMessageExpiry.
        return formatExpiry(context, fromTime, toTime);
    }
}
