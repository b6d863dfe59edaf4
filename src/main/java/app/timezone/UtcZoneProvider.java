/*
 * Serves only UTC: getZone accepts "UTC" in any letter case and returns DateTimeZone.UTC, and
 * returns null for every other id.
 */
package app.timezone;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcZoneProvider implements DateTimeZoneProvider {
   /**
    * One immutable set, returned by every getAvailableIds call.
    */
   public static final Set<String> utcIds = Collections.singleton("UTC");

   public UtcZoneProvider() {
   }

   @Override
   public DateTimeZone getZone(String id) {
      return "UTC".equalsIgnoreCase(id)?DateTimeZone.UTC:null;
   }

   @Override
   public Set<String> getAvailableIds() {
      return utcIds;
   }
}
