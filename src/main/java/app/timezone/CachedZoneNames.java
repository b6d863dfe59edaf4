/*
 * Supplies Joda-Time with localized time-zone display names taken from the zone-string tables
 * returned by ChronoUtils.getDateFormatSymbols(...).getZoneStrings(). Each lookup first scans the
 * English table to learn which short names identify the zone's standard and daylight periods. It
 * then takes the long and short names from the requested locale's row for the same zone id.
 * Results are cached per locale and zone in two nested maps, one keyed by English period name and
 * one by a standard/daylight flag. Both lookup methods are synchronized because they fill those
 * shared maps lazily, and getName and getShortName read only the period-keyed cache.
 */
package app.timezone;

import app.datetime.ChronoUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CachedZoneNames implements org.joda.time.tz.NameProvider {
   /**
    * Locale, then zone id, then English period short name, mapped to a localized {long, short}
    * pair; within this class it is written only by the synchronized lookupNames.
    */
   public HashMap<Locale, Map<String, Map<String, Object>>> shortNameCache = createMap();
   /**
    * Same nesting as shortNameCache, but the zone key has any "Etc/" prefix removed and the
    * innermost key is a Boolean period flag; filled by lookupDstNames.
    */
   public HashMap<Locale, Map<String, Map<Boolean, Object>>> dstNameCache = createMap();

   @Override
   public String getShortName(Locale locale, String zoneId, String periodName) {
      // Index 1 of the cached pair is the localized short name; null arguments or an unknown
      // period give null.
      String[] strings = lookupNames(locale,zoneId,periodName);
      return strings == null?null:strings[1];
   }

   @Override
   public String getName(Locale locale, String zoneId, String periodName) {
      // Index 0 of the cached pair is the localized long name.
      String[] strings = lookupNames(locale,zoneId,periodName);
      return strings == null?null:strings[0];
   }

   /**
    * Raw HashMap with initial capacity 7, so one factory can be assigned to both cache fields and
    * to every inner map level.
    */
   public final HashMap createMap() {
      return new HashMap(7);
   }

   // Zone string rows: [0] id, [1]/[2] standard long/short name, [3]/[4] daylight long/short name.
   public final synchronized String[] lookupNames(Locale locale, String zoneId, String periodName) {
      // Any null argument returns null before the caches are touched, so no null key is ever
      // stored.
      if(locale != null && zoneId != null && periodName != null) {
         Map zoneNamesByLocationAndPeriod = shortNameCache.get(locale);
         if(zoneNamesByLocationAndPeriod == null) {
            zoneNamesByLocationAndPeriod = createMap();
            shortNameCache.put(locale,zoneNamesByLocationAndPeriod);
         }

         // The zone's map is stored before it is filled, so a zone absent from either table leaves
         // an empty map and later calls return null without rescanning.
         Map names = (Map)zoneNamesByLocationAndPeriod.get(zoneId);
         if(names == null) {
            names = createMap();
            zoneNamesByLocationAndPeriod.put(zoneId,names);
            String[] enArray = null;
            // Keys come from the English row (entries 2 and 4), so periodName must be the English
            // short name whatever locale is requested.
            String[][] enData = ChronoUtils.getDateFormatSymbols(Locale.ENGLISH).getZoneStrings();
            int lenEn = enData.length;

            int i;
            String[] locData;
            for(i = 0; i < lenEn; ++i) {
               locData = enData[i];
               // Null rows and rows with fewer than five entries are skipped, since indexes up to
               // 4 are read later; the first row whose id matches wins.
               if(locData != null && locData.length >= 5) {
                  String[] locData1 = locData;
                  if(zoneId.equals(locData[0])) {
                     enArray = locData1;
                     break;
                  }
               }
            }

            String[] locArray = null;
            // The requested locale's own table gives the stored values; lenEn is reused as this
            // table's length.
            String[][] locData2 = ChronoUtils.getDateFormatSymbols(locale).getZoneStrings();
            lenEn = locData2.length;

            for(i = 0; i < lenEn; ++i) {
               String[] candidate = locData2[i];
               if(candidate != null && candidate.length >= 5) {
                  locData = candidate;
                  if(zoneId.equals(candidate[0])) {
                     locArray = locData;
                     break;
                  }
               }
            }

            // Both rows must exist; otherwise the zone's map stays empty.
            if(enArray != null && locArray != null) {
               // Rows are {id, std long, std short, dst long, dst short}; the value keeps the
               // localized row's entries in {long, short} order.
               names.put(enArray[2],new String[]{locArray[1], locArray[2]});
               // Same short name for standard and daylight time: keep the daylight entry under a distinct key
               if(enArray[2].equals(enArray[4])) {
                  // Example: if both English short names are "ABC", standard stays under "ABC" and
                  // daylight goes under "ABC-Summer", so a daylight lookup must pass the suffixed
                  // key.
                  names.put(enArray[4] + "-Summer",new String[]{locArray[3], locArray[4]});
               } else {
                  names.put(enArray[4],new String[]{locArray[3], locArray[4]});
               }
            }
         }

         // A periodName that is not among the cached keys yields null.
         return (String[])names.get(periodName);
      } else {
         return null;
      }
   }

   /**
    * Same two-table scan as lookupNames but keyed by isWinter; periodName is only checked for null
    * and is never used as a key.
    */
   public final synchronized String[] lookupDstNames(Locale locale, String zoneId, String periodName, boolean isWinter) {
      if(locale != null && zoneId != null && periodName != null) {
         // Example: "Etc/GMT" becomes "GMT", so "Etc/GMT" and "GMT" are searched for and cached
         // under one entry.
         if(zoneId.startsWith("Etc/")) {
            zoneId = zoneId.substring(4);
         }

         Map zoneNamesByLocationAndPeriod = this.dstNameCache.get(locale);
         if(zoneNamesByLocationAndPeriod == null) {
            zoneNamesByLocationAndPeriod = createMap();
            this.dstNameCache.put(locale,zoneNamesByLocationAndPeriod);
         }

         Map names = (Map)zoneNamesByLocationAndPeriod.get(zoneId);
         if(names == null) {
            names = createMap();
            zoneNamesByLocationAndPeriod.put(zoneId,names);
            String[] enArray = null;
            String[][] enData = ChronoUtils.getDateFormatSymbols(Locale.ENGLISH).getZoneStrings();
            int lenEn = enData.length;

            int i;
            String[] locData;
            for(i = 0; i < lenEn; ++i) {
               locData = enData[i];
               if(locData != null && locData.length >= 5) {
                  String[] locData1 = locData;
                  if(zoneId.equals(locData[0])) {
                     enArray = locData1;
                     break;
                  }
               }
            }

            String[] locArray = null;
            String[][] locData2 = ChronoUtils.getDateFormatSymbols(locale).getZoneStrings();
            lenEn = locData2.length;

            for(i = 0; i < lenEn; ++i) {
               String[] candidate = locData2[i];
               if(candidate != null && candidate.length >= 5) {
                  locData = candidate;
                  if(zoneId.equals(candidate[0])) {
                     locArray = locData;
                     break;
                  }
               }
            }

            if(enArray != null && locArray != null) {
               // TRUE holds the standard-time names, FALSE the daylight-time names
               names.put(Boolean.TRUE,new String[]{locArray[1], locArray[2]});
               names.put(Boolean.FALSE,new String[]{locArray[3], locArray[4]});
            }
         }

         // isWinter is autoboxed so it matches the Boolean keys; a zone not found in both tables
         // returns null.
         return (String[])names.get(isWinter);
      } else {
         return null;
      }
   }
}
