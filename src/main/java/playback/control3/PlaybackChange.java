/*
 * Forms the closed set of playback events that ChangeDispatcher emits to its listener. Each
 * variant is an immutable value with field-based equals, hashCode and toString, so consumers can
 * compare successive changes or use them as keys. The sealed permits list lets a switch over the
 * variants be checked for completeness.
 */
package playback.control3;

import com.yandex.music.sdk.playback.conductor.PlaybackActions;
import com.yandex.music.sdk.playback.conductor.RepeatMode;

import app.playback.queue.PlaybackQueue;

import kotlin.jvm.internal.Intrinsics;

public sealed interface PlaybackChange permits PlaybackChange.QueueChange, PlaybackChange.RepeatChange, PlaybackChange.ActionsChange, PlaybackChange.NothingToPlay {
    final class QueueChange implements PlaybackChange {
        public final PlaybackQueue queue;
        public final boolean shuffle;

        public QueueChange(PlaybackQueue queue, boolean shuffle) {
            this.queue = queue;
            this.shuffle = shuffle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof QueueChange)) return false;
            QueueChange that = (QueueChange) o;
            // A null queue still compares correctly here, but hashCode below dereferences it, so
            // hashing requires a non-null queue.
            return Intrinsics.areEqual(queue, that.queue) && shuffle == that.shuffle;
        }

        @Override
        public int hashCode() {
            // Example: a queue hash of 10 with shuffle true gives 10*31+1 = 311, so the same queue
            // hashes differently with shuffle on and off.
            return queue.hashCode() * 31 + (shuffle ? 1 : 0);
        }

        @Override
        public String toString() {
            return "QueueChange(queue=" + queue + ", shuffle=" + shuffle + ')';
        }
    }

    final class RepeatChange implements PlaybackChange {
        public final RepeatMode mode;

        public RepeatChange(RepeatMode mode) {
            // Rejecting a null mode here lets equals compare by reference and lets hashCode call
            // mode.hashCode() without a check.
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RepeatChange)) return false;
            RepeatChange that = (RepeatChange) o;
            return mode == that.mode;
        }

        @Override
        public int hashCode() {
            return mode.hashCode();
        }

        @Override
        public String toString() {
            return "RepeatChange(mode=" + mode + ')';
        }
    }

    final class ActionsChange implements PlaybackChange {
        public final PlaybackActions actions;

        public ActionsChange(PlaybackActions actions) {
            // The non-null check guarantees that hashCode can dereference actions.
            Intrinsics.checkNotNullParameter(actions, "actions");
            this.actions = actions;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ActionsChange)) return false;
            ActionsChange that = (ActionsChange) o;
            return Intrinsics.areEqual(actions, that.actions);
        }

        @Override
        public int hashCode() {
            return actions.hashCode();
        }

        @Override
        public String toString() {
            return "ActionsChange(actions=" + actions + ')';
        }
    }

    final class NothingToPlay implements PlaybackChange {
        public final boolean needSubscription;

        public NothingToPlay(boolean needSubscription) {
            this.needSubscription = needSubscription;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NothingToPlay)) return false;
            NothingToPlay that = (NothingToPlay) o;
            return needSubscription == that.needSubscription;
        }

        @Override
        public int hashCode() {
            // Only two hashes are possible, 1 when a subscription is needed and 0 otherwise, which
            // matches the boolean-only equality.
            return (needSubscription ? 1 : 0);
        }

        @Override
        public String toString() {
            return "NothingToPlay(needSubscription=" + needSubscription + ')';
        }
    }
}
