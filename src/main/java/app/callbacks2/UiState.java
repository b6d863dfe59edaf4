/*
 * Defines UI states as subclasses of an abstract base: a shared Idle instance and a Loading state
 * whose equality depends only on its progress value.
 */
package app.callbacks2;

public abstract class UiState {

    public static final class Idle extends UiState {
        public static final Idle IDLE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends UiState {
        public final int progress;

        public Loading(int progress) {
            super(null);
            this.progress = progress;
        }

        @Override
        public String toString() {
            return androidx.constraintlayout.core.a_2.a("Loading(progress=", this.progress, ")");
        }

        @Override
        public int hashCode() {
            // Hashes to the progress value itself, which agrees with equals comparing only
            // progress, so two Loading(40) instances are equal and hash alike.
            return this.progress;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading) || this.progress != ((Loading) obj).progress) {
                return false;
            }
            return true;
        }
    }

    public UiState() {
    }

    /**
     * The marker argument is ignored, so this behaves like the no-argument constructor; both
     * subclasses call it with null.
     */
    public UiState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
