/*
 * Contract for resolving Joda-Time zones by id and listing the ids a provider serves.
 */
package app.timezone;

import java.util.Set;

import org.joda.time.DateTimeZone;

public interface DateTimeZoneProvider {
   DateTimeZone getZone(String id);

   Set<String> getAvailableIds();
}
