package time;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Calendar helpers. */
public final class DateUtils {

    private DateUtils() {
    }

    /** The local calendar day of date, counted in days since 1970-01-01; equal for two times of one day. */
    public static long toDay(Date date) {
        long millis = date.getTime();
        return TimeUnit.MILLISECONDS.toDays(millis + TimeZone.getDefault().getOffset(millis));
    }
}
