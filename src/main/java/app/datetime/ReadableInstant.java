/*
 * Read-only instant exposing its milliseconds, its Chronology and a Joda Instant.
 */
package app.datetime;

import org.joda.time.Instant;

public interface ReadableInstant extends Comparable<ReadableInstant> {
   long getMillis();
   Chronology getChronology();
   Instant toInstant();
}
