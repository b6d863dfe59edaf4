package app;

/**
 * Stand-in for Firebase's default app and its component registry (Firebase is not on the class
 * path). Nothing initializes Firebase here, so there is no default app: getInstance refuses, as
 * Firebase does before it is initialized.
 */
public final class AppRegistry {
    public final Components components = new Components();

    private AppRegistry() {
    }

    public static AppRegistry getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }

    /** An app of this stand-in is never deleted, so its state always holds. */
    public void checkState() {
    }

    /** The components an app holds; no component is registered here. */
    public static final class Components {
        public <T> T get(Class<T> type) {
            return null;
        }
    }
}
