/*
 * Models the state of the remote player as one of two value types with final fields. A queue
 * snapshot carries the playback description, shuffle flag and repeat mode, and a radio snapshot
 * carries station info; both also carry the playing flag, progress, current index and track list.
 * Both compare every field in equals and hash the same fields, so snapshots with the same content
 * compare and hash alike. toString prints only the content and the playing flag.
 */
package playback.connect;

import com.yandex.music.sdk.mediadata.content.PlaybackDescription;
import com.yandex.music.sdk.playback.conductor.RepeatMode;

import java.util.List;
import java.util.Objects;

import playback2.IndexedTrack;
import radio.station.RadioStationInfo;

/**
 * Snapshot of the remote CONNECT player state.
 */
public abstract class PlaybackSnapshot {

    /**
     * Private so that only the nested snapshot classes can extend this type.
     */
    private PlaybackSnapshot() {
    }

    public static final class QueueSnapshot extends PlaybackSnapshot {
        public final PlaybackDescription entity;
        public final boolean isPlaying;
        public final long progressMs;
        public final int currentIndex;
        public final List<IndexedTrack> queue;
        public final boolean shuffled;
        public final RepeatMode repeatMode;

        /**
         * The wildcard list is cast unchecked to List<IndexedTrack> and stored as given, so the
         * caller's list is shared, not copied.
         */
        @SuppressWarnings("unchecked")
        public QueueSnapshot(
                PlaybackDescription entity,
                boolean isPlaying,
                long progressMs,
                int currentIndex,
                List<? extends IndexedTrack> queue,
                boolean shuffled,
                RepeatMode repeatMode
        ) {
            this.entity = entity;
            this.isPlaying = isPlaying;
            this.progressMs = progressMs;
            this.currentIndex = currentIndex;
            this.queue = (List<IndexedTrack>) queue;
            this.shuffled = shuffled;
            this.repeatMode = repeatMode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof QueueSnapshot)) {
                return false;
            }
            QueueSnapshot other = (QueueSnapshot) o;
            if (!Objects.equals(entity, other.entity)) {
                return false;
            }
            if (isPlaying != other.isPlaying) {
                return false;
            }
            if (progressMs != other.progressMs) {
                return false;
            }
            if (currentIndex != other.currentIndex) {
                return false;
            }
            if (!Objects.equals(queue, other.queue)) {
                return false;
            }
            if (shuffled != other.shuffled) {
                return false;
            }
            // Repeat mode is compared with ==, that is, by identity.
            return repeatMode == other.repeatMode;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with the multiplier 31. The long progress is
            // reduced to an int by xoring its high and low halves; for example, progressMs 5000
            // has a high half of 0, so it adds 5000.
            int result = entity.hashCode() * 31;
            result = (result + (isPlaying ? 1 : 0)) * 31;
            result = ((result + (int) (progressMs ^ progressMs >>> 32)) * 31 + currentIndex) * 31;
            result = (queue.hashCode() + result) * 31;
            result = (result + (shuffled ? 1 : 0)) * 31;
            return repeatMode.hashCode() + result;
        }

        @Override
        public String toString() {
            // Shows only the content description and the playing flag; progress, index and queue
            // are left out of the text.
            return "QueueSnapshot(" + entity.getContentDescription() + ", playing=" + isPlaying + ')';
        }
    }

    public static final class RadioSnapshot extends PlaybackSnapshot {
        public final RadioStationInfo radio;
        public final boolean isPlaying;
        public final long progressMs;
        public final int currentIndex;
        public final List<IndexedTrack> queue;

        @SuppressWarnings("unchecked")
        public RadioSnapshot(
                RadioStationInfo radio,
                boolean isPlaying,
                long progressMs,
                int currentIndex,
                List<? extends IndexedTrack> queue
        ) {
            this.radio = radio;
            this.isPlaying = isPlaying;
            this.progressMs = progressMs;
            this.currentIndex = currentIndex;
            this.queue = (List<IndexedTrack>) queue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RadioSnapshot)) {
                return false;
            }
            RadioSnapshot other = (RadioSnapshot) o;
            // Station info and queue use Objects.equals, so null fields on both sides count as
            // equal.
            if (!Objects.equals(radio, other.radio)) {
                return false;
            }
            if (isPlaying != other.isPlaying) {
                return false;
            }
            if (progressMs != other.progressMs) {
                return false;
            }
            if (currentIndex != other.currentIndex) {
                return false;
            }
            if (!Objects.equals(queue, other.queue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Follows QueueSnapshot.hashCode but drops the shuffle and repeat terms and ends on
            // the queue hash.
            int result = radio.hashCode() * 31;
            result = (result + (isPlaying ? 1 : 0)) * 31;
            result = ((result + (int) (progressMs ^ progressMs >>> 32)) * 31 + currentIndex) * 31;
            return queue.hashCode() + result;
        }

        @Override
        public String toString() {
            // Reads the title through radio.station, so both must be non-null.
            return "RadioSnapshot(" + radio.station.getTitle() + ", playing=" + isPlaying + ')';
        }
    }
}
