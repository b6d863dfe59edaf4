package g0;

/** A navigation screen; d() gives the key that tells screens apart. */
public interface l_2 {

    String d();

    final class a_2 {

        private a_2() {
        }

        /** The default key: the screen's class name. */
        public static String a(l_2 screen) {
            return screen.getClass().getName();
        }
    }
}
