/*
 * Pairs a Station with ContentAnalyticsOptions, storing both as passed without checks and keeping
 * default identity equality.
 */
package radio.station;

import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.radio.currentstation.Station;

public final class RadioStationInfo {

   public final Station station;
   public final ContentAnalyticsOptions analyticsOptions;

   public RadioStationInfo(Station station, ContentAnalyticsOptions analyticsOptions) {
      this.station = station;
      this.analyticsOptions = analyticsOptions;
   }
}
