/*
 * Pairs a ContentInfo with the time it was cached and hands the content out only while it is
 * younger than three hours.
 */
package content.playback;

import java.util.concurrent.TimeUnit;

public final class CachedContentInfo {
    @Deprecated
    public static final long MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(3L);
    public final long cachedAt;
    public final ContentInfo content;

    public CachedContentInfo(ContentInfo content, long cachedAt) {
        this.cachedAt = cachedAt;
        this.content = content;
    }

    public final ContentInfo getFreshContent() {
        // The comparison is strict. An entry cached at 1,000 ms is fresh until just before
        // 10,801,000 ms and yields null from then on.
        return (this.cachedAt + MAX_AGE_MILLIS) > System.currentTimeMillis() ? this.content : null;
    }

    public CachedContentInfo(ContentInfo content, long cachedAt, int mask) {
        // Bit 2 of the mask replaces cachedAt with the current time.
        if ((mask & 2) != 0) {
            cachedAt = System.currentTimeMillis();
        }
        this.cachedAt = cachedAt;
        this.content = content;
    }
}
