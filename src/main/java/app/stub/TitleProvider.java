/*
 * Defines a single title accessor, along with a shared no-op implementation whose title always
 * returns null.
 */
package app.stub;

public interface TitleProvider {

    String title();

    final class EmptyTitleProvider implements TitleProvider {

        public static final EmptyTitleProvider INSTANCE = new EmptyTitleProvider();

        @Override
        public String title() {
            return null;
        }
    }

}
