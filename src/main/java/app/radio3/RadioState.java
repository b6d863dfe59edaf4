package app.radio3;

import java.util.List;
import java.util.Objects;

import app.radio.queue.RadioQueueItem;
import app.radio.queue.RadioQueueState;

import strings.StringBuilderFactory;

/**
 * Lifecycle of a radio session as observed by the UI:
 * [Idle], [Stopped], [NothingToPlay] when no tracks are available, and [Ready] once tracks are loaded.
 */
public interface RadioState {

    /**
     * Initial state: no radio has been started yet.
     */
    final class Idle implements RadioState {
        /**
         * Shared singleton with no equals override, so comparisons are by identity.
         */
        public static final RadioState.Idle instance = new RadioState.Idle();
    }

    /**
     * Radio session stopped.
     */
    final class Stopped implements RadioState {
        /**
         * Shared singleton with no equals override, so comparisons are by identity.
         */
        public static final RadioState.Stopped instance = new RadioState.Stopped();
    }

    /**
     * No tracks for the given seeds; nothing can be enqueued.
     *
     * [seeds] sampling seeds used.
     * [radioSessionId] Session identifier.
     * [previous] Previously played track for this session, if any.
     * [queue] Snapshot of the underlying playback queue.
     */
    final class NothingToPlay implements RadioState {

        public final List<String> seeds;
        public final String radioSessionId;
        public final RadioQueueItem previous;
        public final RadioQueueState queue;

        public NothingToPlay(List<String> seeds, String radioSessionId, RadioQueueItem previous, RadioQueueState queue) {
            this.seeds = seeds;
            this.radioSessionId = radioSessionId;
            this.previous = previous;
            this.queue = queue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The class is final, so the instanceof check cannot match a subclass, and equals
            // stays symmetric.
            if (!(o instanceof RadioState.NothingToPlay)) {
                return false;
            }
            RadioState.NothingToPlay other = (RadioState.NothingToPlay) o;
            if (!Objects.equals(seeds, other.seeds)) {
                return false;
            }
            if (!Objects.equals(radioSessionId, other.radioSessionId)) {
                return false;
            }
            if (!Objects.equals(previous, other.previous)) {
                return false;
            }
            if (!Objects.equals(queue, other.queue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // seeds and queue are dereferenced here, so both must be non-null. Only previous is
            // null-tolerant.
            int seedsHash = seeds.hashCode() * 31;
            int sessionHash = androidx.room.util.c_2.a(radioSessionId, seedsHash, 31);
            RadioQueueItem previousItem = previous;
            // Null previous contributes 0. Each field is folded in with a factor of 31, in the
            // same field order that equals compares.
            int previousHash = (sessionHash + (previousItem == null ? 0 : previousItem.hashCode())) * 31;
            return queue.hashCode() + previousHash;
        }

        @Override
        public String toString() {
            // toString lists every field that equals compares, so two states that print
            // differently are unequal.
            return StringBuilderFactory.create("NothingToPlay(seeds=").append(seeds).append(", radioSessionId=")
                    .append(radioSessionId).append(", previous=").append(previous).append(", queue=").append(queue)
                    .append(')').toString();
        }
    }

    /**
     * Tracks are loaded and the queue is driving playback for this session.
     *
     * [seeds] Sampling seeds used.
     * [radioSessionId] Session identifier.
     * [previous] Previously played track for this session, if any.
     * [current] Currently active track.
     * [pending] Next loaded track to be activated, if any.
     * [queue] Snapshot of the underlying playback queue.
     */
    final class Ready implements RadioState {

        public final List<String> seeds;
        public final String radioSessionId;
        public final RadioQueueItem previous;
        public final RadioQueueItem current;
        public final RadioQueueItem pending;
        public final RadioQueueState queue;

        public Ready(List<String> seeds,
                           String radioSessionId,
                           RadioQueueItem previous,
                           RadioQueueItem current,
                           RadioQueueItem pending,
                           RadioQueueState queue) {
            this.seeds = seeds;
            this.radioSessionId = radioSessionId;
            this.previous = previous;
            this.current = current;
            this.pending = pending;
            this.queue = queue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RadioState.Ready)) {
                return false;
            }
            RadioState.Ready other = (RadioState.Ready) o;
            // Every field takes part in equality, so a change to pending or previous alone makes a
            // different state.
            if (!Objects.equals(seeds, other.seeds)) {
                return false;
            }
            if (!Objects.equals(radioSessionId, other.radioSessionId)) {
                return false;
            }
            if (!Objects.equals(previous, other.previous)) {
                return false;
            }
            if (!Objects.equals(current, other.current)) {
                return false;
            }
            if (!Objects.equals(pending, other.pending)) {
                return false;
            }
            if (!Objects.equals(queue, other.queue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // seeds and queue are dereferenced here, so both must be non-null.
            int seedsHash = seeds.hashCode() * 31;
            int sessionHash = androidx.room.util.c_2.a(radioSessionId, seedsHash, 31);
            RadioQueueItem previousItem = previous;
            int previousHash = (sessionHash + (previousItem == null ? 0 : previousItem.hashCode())) * 31;
            // current is dereferenced directly, so Ready requires a non-null current. previous and
            // pending may be null and contribute 0.
            int currentHash = (current.hashCode() + previousHash) * 31;
            RadioQueueItem pendingItem = pending;
            int pendingHash = (currentHash + (pendingItem != null ? pendingItem.hashCode() : 0)) * 31;
            // Any field added to equals must also be folded in here, so equal states keep equal
            // hashes.
            return queue.hashCode() + pendingHash;
        }

        @Override
        public String toString() {
            return StringBuilderFactory.create("Ready(seeds=").append(seeds).append(", radioSessionId=")
                    .append(radioSessionId).append(", previous=").append(previous).append(", current=")
                    .append(current).append(", pending=").append(pending).append(", queue=").append(queue)
                    .append(')').toString();
        }
    }
}
