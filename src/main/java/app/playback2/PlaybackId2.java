/*
 * Identifies what is being played as one of two value types: a queue keyed by a content id, or a
 * radio keyed by a station id. Each subclass equals only the same subclass holding an equal id,
 * hashes as its id, and prints as its class name with the id in parentheses.
 */
package app.playback2;

import com.yandex.music.sdk.api.content.ContentId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import station.StationId;

import strings.StringBuilderFactory;

public abstract class PlaybackId2 {

    /**
     * The marker argument is ignored; both subclasses pass null.
     */
    public PlaybackId2(DefaultConstructorMarker marker) {
    }

    public static final class PlaybackQueueId extends PlaybackId2 {

        public final ContentId contentId;

        public PlaybackQueueId(ContentId id) {
            super(null);
            contentId = id;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;

            if (!(other instanceof PlaybackId2.PlaybackQueueId))
                return false;

            return Intrinsics.areEqual(contentId, ((PlaybackQueueId) other).contentId);
        }

        @Override
        public int hashCode() {
            // Dereferences the id, so hashing needs a non-null content id, while equals accepts
            // null through areEqual.
            return contentId.hashCode();
        }

        @Override
        public String toString() {
            return StringBuilderFactory.create("PlaybackQueueId(id=")
                    .append(contentId)
                    .append(')')
                    .toString();
        }
    }

    public static final class PlaybackRadioId extends PlaybackId2 {

        public final StationId radioId;

        public PlaybackRadioId(StationId id) {
            super(null);
            radioId = id;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;

            // The subclass check means a queue id and a radio id never compare equal, whatever ids
            // they hold.
            if (!(other instanceof PlaybackId2.PlaybackRadioId))
                return false;

            return Intrinsics.areEqual(radioId, ((PlaybackRadioId) other).radioId);
        }

        @Override
        public int hashCode() {
            return radioId.hashCode();
        }

        @Override
        public String toString() {
            return StringBuilderFactory.create("PlaybackRadioId(id=")
                    .append(radioId)
                    .append(')')
                    .toString();
        }
    }
}
