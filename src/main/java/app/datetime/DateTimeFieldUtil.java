package app.datetime;

import org.joda.time.DateTime;

public final class DateTimeFieldUtil {

  public static DateTime setFieldValue(
      DateTime dateTime, DateTimeField field, final int value) {
    final long instant = dateTime.getMillis();
    // The field is moved by the difference between the value and its current one.
    final long newInstant = field.add(instant, value - field.get(instant));
    dateTime = dateTime.withMillis(newInstant);
    return dateTime;
  }
}
