/*
 * Indexes a film's skip segments by millisecond time range when the skips flag is on. It also
 * supplies the auto-skip duration from session settings, defaulting to seven seconds.
 */
package content.playback;

import app.config.SkipsSettings;

import app.featureflags.SkipsFlagHolder;

import app.sources.SessionSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import java.util.concurrent.TimeUnit;

import timeline.TimeRange;

import ru.syreno.data.model.content.ContentSkip;
import ru.syreno.domain.model.FilmInfo;

public final class ContentSkipsHolder {
    public final FilmInfo.Content content;
    public final SkipsFlagHolder skipsFlag;
    public final SessionSource skipsSettingsProvider;
    public final Map<TimeRange, ContentSkip> skipsByRange;

    public ContentSkipsHolder(FilmInfo.Content content, SkipsFlagHolder skipsFlag, SessionSource skipsSettingsProvider) {
        Intrinsics.checkNotNullParameter(skipsFlag, "skipsFlag");
        Intrinsics.checkNotNullParameter(skipsSettingsProvider, "skipsSettingsProvider");
        this.content = content;
        this.skipsFlag = skipsFlag;
        this.skipsSettingsProvider = skipsSettingsProvider;
        this.skipsByRange = new LinkedHashMap<>();
        // The flag is read once here, so if it turns on later the map stays empty while
        // isSkipsEnabled reports the current value. With the flag off, content is never touched
        // and may be null.
        if (skipsFlag.invoke().booleanValue()) {
            Iterable<ContentSkip> skips = content.getSkips();
            if (skips != null) {
                for (ContentSkip contentSkip : skips) {
                    // Seconds become milliseconds, so a skip from 30 to 90 s is keyed by a range
                    // of 30,000 to 90,000 ms.
                    this.skipsByRange.put(new TimeRange(TimeUnit.SECONDS.toMillis(contentSkip.getStartTime()), TimeUnit.SECONDS.toMillis(contentSkip.getEndTime())), contentSkip);
                }
            }
        }
    }

    public final boolean isSkipsEnabled() {
        return this.skipsFlag.invoke().booleanValue();
    }

    public final long getSkipDefaultSeconds() {
        Long seconds;
        SkipsSettings settings = this.skipsSettingsProvider.getSkipsSettings();
        // Missing settings or a missing duration fall back to 7 seconds.
        return (settings == null || (seconds = settings.getAutoSkipDurationSec()) == null) ? 7L : seconds.longValue();
    }
}
