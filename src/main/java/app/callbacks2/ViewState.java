package app.callbacks2;

/**
 * Defines the states a view can show: idle and empty, each with a shared INSTANCE, and a message
 * state that carries its text.
 */
public abstract class ViewState {
    public ViewState() {
    }

    public static final class IdleState extends ViewState {
        /**
         * The constructors stay public, so other instances can exist beside INSTANCE; match these
         * states by type rather than by identity.
         */
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super();
        }
    }

    public static final class MessageState extends ViewState {
        public final String message;

        public MessageState(String message) {
            super();
            this.message = message;
        }
    }

    public static final class EmptyState extends ViewState {
        public static final EmptyState INSTANCE = new EmptyState();

        public EmptyState() {
            super();
        }
    }
}
