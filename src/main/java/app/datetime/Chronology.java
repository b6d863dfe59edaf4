/*
 * Abstract calendar-system contract in which each subclass supplies the date fields
 * (DateTimeField) and the unit lengths (DurationField) of one calendar, plus conversions from
 * field values to millisecond instants. Zones are Joda DateTimeZone values, while withUtc and
 * withZone return this package's Chronology, so a change of zone is given back as a Chronology.
 */
package app.datetime;

import org.joda.time.DateTimeZone;

public abstract class Chronology {

	public abstract DateTimeField getCenturyOfEra();

	public abstract DateTimeField getClockhourOfDay();

	public abstract DurationField getCenturies();

	/**
	 * Combines a ReadablePartial with a base instant into milliseconds, and each subclass sets the
	 * rule for merging the two.
	 */
	public abstract long toFieldMillis(final ReadablePartial readablePartial, final long instant);

	public abstract DateTimeField getDayOfMonth();

	public abstract DurationField getDays();

	public abstract DateTimeField getDayOfWeek();

	public abstract DateTimeField getDayOfYear();

	public abstract DurationField getEras();

	public abstract Chronology withUtc();

	public abstract Chronology withZone(final DateTimeZone zone);

	public abstract DateTimeField getEra();

	public abstract DateTimeField getHalfdayOfDay();

	public abstract DateTimeField getHourOfDay();

	public abstract DurationField getMinutes();

	public abstract DurationField getMillis();

	public abstract DateTimeField getHourOfHalfday();

	public abstract DateTimeField getMillisOfDay();

	public abstract DateTimeField getMillisOfSecond();

	public abstract DateTimeField getMinuteOfDay();

	public abstract DateTimeField getMinuteOfHour();

	public abstract DateTimeField getMonthOfYear();

	public abstract DurationField getSeconds();

	public abstract DateTimeField getSecondOfDay();

	public abstract DurationField getHours();

	/**
	 * Takes the time of day as a single millisecond count rather than as separate hour, minute and
	 * second values.
	 */
	public abstract long toDateMillis(final int year, final int month, final int day, final int millisOfDay);

	/**
	 * Counterpart of toDateMillis that takes hour, minute, second and millisecond as separate
	 * ints.
	 */
	public abstract long toDateTimeMillis(
			final int year,
			final int month,
			final int day,
			final int hour,
			final int minute,
			final int second,
			final int millis);

	public abstract DateTimeZone getZone();

	public abstract DateTimeField getSecondOfMinute();

	public abstract DurationField getHalfdays();

	public abstract DateTimeField getWeekOfWeekyear();

	public abstract DateTimeField getWeekyear();

	public abstract DurationField getWeeks();

	public abstract DurationField getWeekyears();

	public abstract DateTimeField getWeekyearOfCentury();

	public abstract DateTimeField getYear();

	public abstract DateTimeField getYearOfCentury();

	public abstract DateTimeField getYearOfEra();

	public abstract DurationField getYears();

	public abstract DateTimeField getClockhourOfHalfday();

	public abstract DurationField getMonths();

	/**
	 * Redeclared abstract, so every concrete subclass must write its own toString instead of
	 * inheriting Object's.
	 */
	@Override
	public abstract String toString();
}
