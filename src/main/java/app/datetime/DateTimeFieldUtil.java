package app.datetime;

import org.joda.time.DateTime;

public final class DateTimeFieldUtil {

  public static DateTime setFieldValue(
      DateTime dateTime, DateTimeField field, final int value) {
    final long instant = dateTime.getMillis();
    // The value goes through field.add with the current instant, not through a set call.
    final long newInstant = field.add(instant, value);
    dateTime = dateTime.withMillis(newInstant);
    return dateTime;
  }
}
