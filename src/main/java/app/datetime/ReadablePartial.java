/*
 * Read-only partial date read by position: size gives the field count, getFieldType and getValue
 * index into it, and indexOf maps a type back to a position.
 */
package app.datetime;

import org.joda.time.DateTimeFieldType;

public interface ReadablePartial extends Comparable<ReadablePartial> {
   Chronology getChronology();
   int size();
   DateTimeFieldType getFieldType(int index);
   int getValue(int index);
   boolean isSupported(DateTimeFieldType type);
   int indexOf(DateTimeFieldType type);
}
