/*
 * Models whether content can be used now: an abstract base with one isAvailable flag and four
 * final subclasses, of which only Available sets it true. Available, Pending and Unknown carry no
 * data and share INSTANCE objects, and ReleasedOn adds a release date. None overrides equals, so
 * statuses compare by identity and callers should use INSTANCE or instanceof.
 */
package app.content;

import org.joda.time.LocalDate;

public abstract class AvailabilityStatus2 {
    public final boolean isAvailable;

    /**
     * The marker argument is ignored, and every subclass passes null.
     */
    public AvailabilityStatus2(boolean isAvailable, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.isAvailable = isAvailable;
    }

    public static final class Available extends AvailabilityStatus2 {
        public static final Available INSTANCE = new Available();

        public Available() {
            super(true, null);
        }
    }

    public static final class Pending extends AvailabilityStatus2 {
        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super(false, null);
        }
    }

    public static final class ReleasedOn extends AvailabilityStatus2 {
        public final LocalDate releaseDate;

        public ReleasedOn(LocalDate releaseDate) {
            super(false, null);
            this.releaseDate = releaseDate;
        }
    }

    public static final class Unknown extends AvailabilityStatus2 {
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(false, null);
        }
    }
}
