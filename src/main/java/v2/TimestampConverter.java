package v2;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room converter for dates: a date is stored as epoch milliseconds, and null stays null.
 */
public class TimestampConverter {

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
