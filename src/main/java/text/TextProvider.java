/*
 * Supplies text on demand; NullTextProvider is a shared instance that always supplies null, so
 * callers must accept a null result.
 */
package text;

public interface TextProvider {
    String getText();

    public static final class NullTextProvider implements TextProvider {
        public static final TextProvider.NullTextProvider INSTANCE;

        static {
            INSTANCE = new TextProvider.NullTextProvider();
        }

        @Override
        public String getText() {
            return null;
        }
    }
}
