package j4;

/**
 * The shared instance that {@code app.content4.ScreenHelper}'s kind 2 reads to initialize this
 * class.
 */
public final class IntentFactory {
    public static final IntentFactory INSTANCE = new IntentFactory();

    private IntentFactory() {
    }
}
