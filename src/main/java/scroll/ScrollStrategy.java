/*
 * Four ways to place a target view when scrolling, read by StrategySmoothScroller: align its start
 * or its end with the box, bring its midpoint to a point derived from the box, or move it only as
 * far as needed to get it inside. Start and End always carry offset 0, since their only
 * constructors set it, while Any can carry any offset.
 */
package scroll;

public interface ScrollStrategy {

    public static final class AnyStrategy implements ScrollStrategy {
        public final int offset;

        public AnyStrategy() {
            this(0, 1);
        }

        public AnyStrategy(int offset, int defaults) {
            // Bit 1 of defaults forces offset 0, so (12, 0) keeps 12 while (12, 1) and the
            // no-argument constructor give 0.
            offset = (defaults & 1) != 0 ? 0 : offset;
            this.offset = offset;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AnyStrategy)) {
                return false;
            }
            // Equality and hashCode depend only on the class and the offset, so two Any values
            // with offset 5 are equal and both hash to 5.
            return this.offset == ((AnyStrategy) obj).offset;
        }

        @Override
        public int hashCode() {
            return this.offset;
        }

        @Override
        public String toString() {
            return androidx.constraintlayout.core.a_2.a("Any(offset=", this.offset, ")");
        }
    }

    public static final class CenterStrategy implements ScrollStrategy {
        /**
         * A single shared instance with no fields; with Object equality, two CenterStrategy
         * instances are equal only if they are the same object.
         */
        public static final CenterStrategy INSTANCE = new CenterStrategy();
    }

    public static final class EndStrategy implements ScrollStrategy {
        public final int offset;

        public EndStrategy() {
            this.offset = 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EndStrategy)) {
                return false;
            }
            return this.offset == ((EndStrategy) obj).offset;
        }

        @Override
        public int hashCode() {
            return this.offset;
        }

        @Override
        public String toString() {
            return androidx.constraintlayout.core.a_2.a("End(offset=", this.offset, ")");
        }
    }

    public static final class StartStrategy implements ScrollStrategy {
        public final int offset;

        public StartStrategy() {
            this.offset = 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartStrategy)) {
                return false;
            }
            return this.offset == ((StartStrategy) obj).offset;
        }

        @Override
        public int hashCode() {
            return this.offset;
        }

        @Override
        public String toString() {
            return androidx.constraintlayout.core.a_2.a("Start(offset=", this.offset, ")");
        }
    }
}
