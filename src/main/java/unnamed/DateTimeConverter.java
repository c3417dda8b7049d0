package unnamed;

import java.time.LocalDateTime;

/**
 * Room column converter for date-times: stored as ISO text ("2024-05-01T10:30"). A missing date
 * is stored as the empty text and read back as null.
 */
public final class DateTimeConverter {

    public static String toDateString(LocalDateTime dateTime) {
        return dateTime == null ? "" : dateTime.toString();
    }

    public static String fromDateTime(LocalDateTime dateTime) {
        return toDateString(dateTime);
    }

    public static LocalDateTime toLocalDateTime(String value) {
        return value == null || value.isEmpty() ? null : LocalDateTime.parse(value);
    }
}
