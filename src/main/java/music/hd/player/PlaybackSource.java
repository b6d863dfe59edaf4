/*
 * Describes where playback comes from: nothing, a content request or a radio request. Content and
 * Radio are value types whose equality and hash come from the wrapped bundle. Each rejects a null
 * bundle when it is built.
 */
package music.hd.player;

import bundle.ContentBundle;
import bundle.RadioBundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlaybackSource {

    public PlaybackSource(DefaultConstructorMarker marker) {
    }

    public static final class Unspecified extends PlaybackSource {
        /**
         * Unspecified does not override equals, so only the same object matches; compare against
         * this shared instance rather than new ones.
         */
        public static final Unspecified NONE = new Unspecified();

        public Unspecified() {
            super(null);
        }
    }

    public static final class Content extends PlaybackSource {
        public final ContentBundle contentRequest;

        public Content(ContentBundle contentBundle) {
            super(null);
            // Rejecting null here lets hashCode below call the bundle directly.
            Intrinsics.checkNotNullParameter(contentBundle, "contentRequest");
            this.contentRequest = contentBundle;
        }

        public String toString() {
            return "Content(contentRequest=" + this.contentRequest + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            // areEqual falls back to the bundle's equals, so two Content wrappers match exactly
            // when their requests do.
            if (!Intrinsics.areEqual(this.contentRequest, ((Content) obj).contentRequest)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.contentRequest.hashCode();
        }
    }

    public static final class Radio extends PlaybackSource {
        public final RadioBundle radioRequest;

        public Radio(RadioBundle radioBundle) {
            super(null);
            // Same null check as Content. A Radio never equals a Content, even when both wrap
            // equal-looking bundles.
            Intrinsics.checkNotNullParameter(radioBundle, "radioRequest");
            this.radioRequest = radioBundle;
        }

        public String toString() {
            return "Radio(radioRequest=" + this.radioRequest + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Radio)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.radioRequest, ((Radio) obj).radioRequest)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.radioRequest.hashCode();
        }
    }
}
