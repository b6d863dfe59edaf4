/*
 * Defines the playback states a radio session moves through: the singletons Initial and Stopped,
 * and the value states NothingToPlay and Ready, which each carry the seeds, the radio session id
 * and the playback queue. The two value states compare, hash and print by those three fields.
 */
package com.yandex.music.shared.radio.domain.playback;

import kotlin.jvm.internal.Intrinsics;
import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueue;
import strings.StringBuilderFactory;

import java.util.List;

public interface PlaybackState2 {

    /**
     * Has no equals override, so states compare by identity; use instance rather than new objects.
     */
    public static final class Initial implements PlaybackState2 {
        public static final Initial instance = new Initial();
    }

    /**
     * Has the same fields as Ready, but a NothingToPlay never equals a Ready holding identical
     * data, because equals checks the exact subtype.
     */
    public static final class NothingToPlay implements PlaybackState2 {
        public final RadioPlaybackQueue queue;
        public final String radioSessionId;
        public final List<String> seeds;

        /**
         * All three arguments must be non-null; the Kotlin check throws before any field is set.
         */
        public NothingToPlay(List<String> seeds, String radioSessionId, RadioPlaybackQueue queue) {
            Intrinsics.checkNotNullParameter(seeds, "seeds");
            Intrinsics.checkNotNullParameter(radioSessionId, "radioSessionId");
            Intrinsics.checkNotNullParameter(queue, "queue");
            this.seeds = seeds;
            this.radioSessionId = radioSessionId;
            this.queue = queue;
        }

        /**
         * Equal only to another NothingToPlay whose seeds list, session id and queue are equal,
         * checked in that order.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NothingToPlay)) {
                return false;
            }
            NothingToPlay nothingToPlay = (NothingToPlay) o;
            if (!Intrinsics.areEqual(seeds, nothingToPlay.seeds)) {
                return false;
            }
            if (!Intrinsics.areEqual(radioSessionId, nothingToPlay.radioSessionId)) {
                return false;
            }
            return Intrinsics.areEqual(queue, nothingToPlay.queue);
        }

        /**
         * Combines the queue hash with a helper over the session id and the seeds hash, so objects
         * equal by equals get equal hashes.
         */
        public int hashCode() {
            return this.queue.hashCode() + androidx.room.util.c_2.a(this.radioSessionId, this.seeds.hashCode() * 31, 31);
        }

        public String toString() {
            return StringBuilderFactory.create("NothingToPlay(seeds=").append(this.seeds).append(", radioSessionId=")
                    .append(this.radioSessionId).append(", queue=").append(this.queue).append(')').toString();
        }
    }

    public static final class Ready implements PlaybackState2 {
        public final RadioPlaybackQueue queue;
        public final String radioSessionId;
        public final List<String> seeds;

        public Ready(List<String> seeds, String radioSessionId, RadioPlaybackQueue queue) {
            Intrinsics.checkNotNullParameter(seeds, "seeds");
            Intrinsics.checkNotNullParameter(radioSessionId, "radioSessionId");
            Intrinsics.checkNotNullParameter(queue, "queue");
            this.seeds = seeds;
            this.radioSessionId = radioSessionId;
            this.queue = queue;
        }

        /**
         * Value equality on seeds, session id and queue, mirroring NothingToPlay.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Ready)) {
                return false;
            }
            Ready ready = (Ready) o;
            if (!Intrinsics.areEqual(seeds, ready.seeds)) {
                return false;
            }
            if (!Intrinsics.areEqual(radioSessionId, ready.radioSessionId)) {
                return false;
            }
            return Intrinsics.areEqual(queue, ready.queue);
        }

        public int hashCode() {
            return this.queue.hashCode() + androidx.room.util.c_2.a(this.radioSessionId, this.seeds.hashCode() * 31, 31);
        }

        public String toString() {
            // Output has the form Ready(seeds=[...], radioSessionId=..., queue=...).
            return StringBuilderFactory.create("Ready(seeds=").append(this.seeds).append(", radioSessionId=")
                    .append(this.radioSessionId).append(", queue=").append(this.queue).append(')').toString();
        }
    }

    /**
     * Like Initial, it is compared by identity through the shared instance.
     */
    public static final class Stopped implements PlaybackState2 {
        public static final Stopped instance = new Stopped();
    }
}
