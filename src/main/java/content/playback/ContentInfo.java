/*
 * Holds the resolved playback data for one piece of content: its playback context, audio and
 * subtitle languages, resume position, session id, restriction and concurrency configs, and the
 * list of stream triples. Equality, hashing and the string form cover only those nine constructor
 * values. The per-stream pair array and the view counter are extra mutable state that none of them
 * see, so changing either keeps an instance's hash stable inside a map.
 */
package content.playback;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import ru.yandex.video.ott.data.dto.Ott;
import ru.yandex.video.ott.data.dto.OttVideoData;

import app.player2.PlayerStream;

import kotlin.jvm.internal.Intrinsics;

import stream.model.ContentStream2;

public final class ContentInfo {
    public final PlaybackContext playbackContext;
    public final String audioLanguage;
    public final String subtitleLanguage;
    public final long watchProgressPosition;
    public final String sessionId;
    public final boolean multiplex;
    public final Ott.PlayerRestrictionConfig playerRestrictionConfig;
    public final Ott.ConcurrencyArbiterConfig concurrencyArbiterConfig;
    /**
     * Each entry joins a content stream with its player stream and tracking data. The list must be
     * non-null because the constructor and hashCode both call methods on it.
     */
    public final List<Triple<ContentStream2, PlayerStream, Ott.TrackingData>> streams;
    /**
     * Sized to match streams, so slot i lines up with streams.get(i). Every slot starts null.
     */
    public final Pair<ContentStream2, OttVideoData>[] streamPairs;
    /**
     * Mutable counter that ContentManifestRepository.releaseSession raises under the repository
     * lock while the cached entry is fresh. It is not part of equals or hashCode.
     */
    public int viewCount;

    public ContentInfo(
            PlaybackContext playbackContext,
            String audioLanguage,
            String subtitleLanguage,
            long watchProgressPosition,
            String sessionId,
            boolean multiplex,
            Ott.PlayerRestrictionConfig playerRestrictionConfig,
            Ott.ConcurrencyArbiterConfig concurrencyArbiterConfig,
            List<Triple<ContentStream2, PlayerStream, Ott.TrackingData>> streams) {
        this.playbackContext = playbackContext;
        this.audioLanguage = audioLanguage;
        this.subtitleLanguage = subtitleLanguage;
        this.watchProgressPosition = watchProgressPosition;
        this.sessionId = sessionId;
        this.multiplex = multiplex;
        this.playerRestrictionConfig = playerRestrictionConfig;
        this.concurrencyArbiterConfig = concurrencyArbiterConfig;
        this.streams = streams;
        // Generic arrays cannot be created directly, so a raw Pair array of the same length is
        // allocated and cast.
        this.streamPairs = (Pair<ContentStream2, OttVideoData>[]) new Pair[streams.size()];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentInfo)) {
            return false;
        }
        ContentInfo that = (ContentInfo) other;
        // Fields are compared in declaration order and the first mismatch returns false. Nullable
        // fields go through areEqual, which treats two nulls as equal.
        return !Intrinsics.areEqual(this.playbackContext, that.playbackContext)
                ? false
                : !Intrinsics.areEqual(this.audioLanguage, that.audioLanguage)
                        ? false
                        : !Intrinsics.areEqual(this.subtitleLanguage, that.subtitleLanguage)
                                ? false
                                : this.watchProgressPosition != that.watchProgressPosition
                                        ? false
                                        : !Intrinsics.areEqual(this.sessionId, that.sessionId)
                                                ? false
                                                : this.multiplex != that.multiplex
                                                        ? false
                                                        : !Intrinsics.areEqual(
                                                                this.playerRestrictionConfig,
                                                                that.playerRestrictionConfig)
                                                                ? false
                                                                : !Intrinsics.areEqual(
                                                                        this.concurrencyArbiterConfig,
                                                                        that.concurrencyArbiterConfig)
                                                                        ? false
                                                                        : Intrinsics.areEqual(this.streams, that.streams);
    }

    @Override
    public int hashCode() {
        // playbackContext is dereferenced directly, so it must be non-null. The optional strings
        // and configs each contribute 0 when null.
        int result = this.playbackContext.hashCode();
        result = (result * 31) + (this.audioLanguage == null ? 0 : this.audioLanguage.hashCode());
        result = (result * 31) + (this.subtitleLanguage == null ? 0 : this.subtitleLanguage.hashCode());
        // Folds the 64-bit position into 32 bits by XORing its high and low halves. For 5,000 the
        // high half is zero, so the field contributes 5,000.
        result = (result * 31) + (int) (this.watchProgressPosition ^ (this.watchProgressPosition >>> 32));
        result = (result * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        int multiplexInt = this.multiplex ? 1 : 0;
        result = (result * 31) + (multiplexInt != 0 ? 1 : multiplexInt);
        result = (result * 31) + (this.playerRestrictionConfig == null ? 0 : this.playerRestrictionConfig.hashCode());
        result = (result * 31) + (this.concurrencyArbiterConfig == null ? 0 : this.concurrencyArbiterConfig.hashCode());
        // Each step multiplies by 31 before adding the next field, which keeps the hash consistent
        // with equals over the same nine fields.
        return result * 31 + this.streams.hashCode();
    }

    @Override
    public String toString() {
        return "ContentInfo(filmInfo="
                + this.playbackContext
                + ", audioLanguage="
                + this.audioLanguage
                + ", subtitleLanguage="
                + this.subtitleLanguage
                + ", watchProgressPosition="
                + this.watchProgressPosition
                + ", sessionId="
                + this.sessionId
                + ", multiplex="
                + this.multiplex
                + ", playerRestrictionConfig="
                + this.playerRestrictionConfig
                + ", concurrencyArbiterConfig="
                + this.concurrencyArbiterConfig
                + ", streams="
                + this.streams
                + ")";
    }
}
