package h0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A screen opened as an activity: c builds the intent that starts it, b gives the options bundle
 * that goes with the start, d the key that tells screens apart.
 */
public interface a_2 extends g0.l_2 {

    Bundle b();

    Intent c(Context context);

    /** The defaults that screens hand on to. */
    final class a_3 {

        private a_3() {
        }

        /** The screen's class name, as for every other screen. */
        public static String a(h0.a_2 screen) {
            return g0.l_2.a_2.a(screen);
        }

        /** No options go with the start. */
        public static Bundle b(h0.a_2 screen) {
            return null;
        }
    }
}
