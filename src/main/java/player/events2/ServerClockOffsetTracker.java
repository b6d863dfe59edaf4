/*
 * Estimates the offset between a server clock and the local clock from the response headers of
 * completed loads whose data type is 4. The server time comes from the x-server-time-ms header, or
 * from the Date header if that one is missing. Each server time becomes an offset sample, and
 * clockOffsetMs holds the mean of the last three samples.
 */
package player.events2;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;


import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;


public final class ServerClockOffsetTracker implements AnalyticsListener {

    public final SimpleDateFormat dateFormat;

    public ArrayDeque<Long> offsetSamples;
    /**
     * Holds the constant set in the constructor until the first sample arrives.
     */
    public long clockOffsetMs;

    public ServerClockOffsetTracker() {
        this.clockOffsetMs = -9223372036854775807L;
        // Locale.US keeps the day and month names in English whatever the device locale is.
        this.dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
        this.offsetSamples = new ArrayDeque<>();
    }

    @Override
    public void onLoadCompleted(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        if (mediaLoadData.dataType == 4) {
            final List<String> serverTimeValues = loadEventInfo.responseHeaders.get("x-server-time-ms");
            Long serverTimeMs = null;
            if (serverTimeValues != null) {
                // Only the first value is used. A missing or non-numeric value leaves serverTimeMs
                // null and falls back to the Date header.
                final String serverTime = CollectionsKt.getOrNull(serverTimeValues, 0);
                if (serverTime != null) {
                    serverTimeMs = kotlin.text.StringsKt.toLongOrNull(serverTime);
                }
            }
            if (serverTimeMs == null) {
                final List<String> dateValues = loadEventInfo.responseHeaders.get("Date");
                if (dateValues != null && !dateValues.isEmpty()) {
                    try {
                        serverTimeMs = this.dateFormat.parse(dateValues.get(0)).getTime();
                    } catch (Exception obj) {
                        logging.Logger.tree.error(obj);
                    }
                }
            }
            if (serverTimeMs != null) {
                final long longValue = serverTimeMs;
                // Server time shifted by half the load duration, relative to the local clock
                final long offset = loadEventInfo.loadDurationMs / 2L + longValue - System.currentTimeMillis();
                this.offsetSamples.addLast(offset);
                if (this.offsetSamples.size() > 3) {
                    this.offsetSamples.removeFirst();
                }
                final ArrayDeque<Long> offsetSamples = this.offsetSamples;
                long sum = 0L;
                final Iterator<Long> iterator = offsetSamples.iterator();
                while (iterator.hasNext()) {
                    sum += iterator.next();
                }
                // Integer division truncates: samples of 100, 200 and 331 give 631 / 3 = 210.
                this.clockOffsetMs = sum / this.offsetSamples.size();
            }
        }
    }
}
