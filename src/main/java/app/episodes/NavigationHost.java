package app.episodes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A screen opened as an activity, under the names its callers use: getOptions, createIntent and
 * getKey are the options, intent and key of {@link h0.a_2}.
 */
public interface NavigationHost extends h0.a_2 {

    Bundle getOptions();

    Intent createIntent(Context context);

    String getKey();

    @Override
    default Bundle b() {
        return getOptions();
    }

    @Override
    default Intent c(Context context) {
        return createIntent(context);
    }

    @Override
    default String d() {
        return getKey();
    }

    /** The defaults that hosts hand on to. */
    final class ArgsValue {

        private ArgsValue() {
        }

        public static Bundle getOptions(NavigationHost host) {
            return h0.a_2.a_3.b(host);
        }

        public static String getKey(NavigationHost host) {
            return h0.a_2.a_3.a(host);
        }
    }
}
