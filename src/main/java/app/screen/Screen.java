package app.screen;

import g0.l_2;

/**
 * A router screen under the names its callers use: getScreenKey is the key that {@link l_2#d()}
 * gives the router.
 */
public interface Screen extends l_2 {

    String getScreenKey();

    @Override
    default String d() {
        return getScreenKey();
    }

    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static String getScreenKey(Screen screen) {
            return l_2.a_2.a(screen);
        }
    }
}
