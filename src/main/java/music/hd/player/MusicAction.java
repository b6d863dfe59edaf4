/*
 * Models player actions as small value classes under MusicAction. Dislike carries nothing; Like,
 * Shuffle and ExplicitFilter each carry one boolean; Repeat carries a repeat mode. Each subclass
 * equals only an instance of the same subclass with the same field value. Its hashCode follows
 * that field, so equal actions hash alike in sets and maps.
 */
package music.hd.player;

import com.yandex.music.sdk.api.playercontrol.playback.Playback;

import com.yandex.music.sdk.helper.foreground.core.b_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MusicAction {

    public MusicAction() {
    }

    /**
     * Each subclass calls this with null, and the marker is ignored.
     */
    public MusicAction(DefaultConstructorMarker marker) {
    }

    /**
     * Has no state, so every Dislike equals every other and all of them hash to 0.
     */
    public static final class Dislike extends MusicAction {

        public Dislike() {
            super(null);
        }

        /**
         * Fixed text: isDisliked=false is a literal, not a field.
         */
        public String toString() {
            return "Dislike(isDisliked=false)";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Dislike)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }

    public static final class Like extends MusicAction {
        public final boolean isLiked;

        public Like(boolean z) {
            super(null);
            this.isLiked = z;
        }

        public String toString() {
            return b_2.a("Like(isLiked=", this.isLiked, ")");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Like)) {
                return false;
            }
            if (this.isLiked != ((Like) other).isLiked) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, matching equals, which compares only this flag.
            return this.isLiked ? 1 : 0;
        }
    }

    /**
     * repeatMode must be non-null for hashCode, which calls its hashCode directly.
     */
    public static final class Repeat extends MusicAction {
        public final Playback.RepeatMode repeatMode;

        public Repeat(Playback.RepeatMode repeatMode) {
            super(null);
            this.repeatMode = repeatMode;
        }

        public String toString() {
            return "Repeat(repeatMode=" + this.repeatMode + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Repeat)) {
                return false;
            }
            // Enum constants are singletons, so comparing references is equality here.
            if (this.repeatMode != ((Repeat) other).repeatMode) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.repeatMode.hashCode();
        }
    }

    public static final class Shuffle extends MusicAction {
        public final boolean isShuffled;

        public Shuffle(boolean z) {
            super(null);
            this.isShuffled = z;
        }

        public String toString() {
            return b_2.a("Shuffle(isShuffled=", this.isShuffled, ")");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Shuffle)) {
                return false;
            }
            if (this.isShuffled != ((Shuffle) other).isShuffled) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 1/0 scheme as Like, so Shuffle(true) and Like(true) share a hash but never
            // compare equal.
            return this.isShuffled ? 1 : 0;
        }
    }

    /**
     * Single-flag action like Shuffle; two instances match when isEnabled is equal.
     */
    public static final class ExplicitFilter extends MusicAction {
        public final boolean isEnabled;

        public ExplicitFilter(boolean z) {
            super(null);
            this.isEnabled = z;
        }

        public String toString() {
            return b_2.a("ExplicitFilter(isEnabled=", this.isEnabled, ")");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExplicitFilter)) {
                return false;
            }
            if (this.isEnabled != ((ExplicitFilter) other).isEnabled) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.isEnabled ? 1 : 0;
        }
    }
}
