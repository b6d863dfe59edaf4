package common;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Null checks of constructor values and the small bundle and string helpers that go with them.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Checks the three values in order; the first null one fails with its name.
     */
    public static void checkNotNullFields(Object first, String firstName, Object second, String secondName,
                                          Object third, String thirdName) {
        checkNotNull(first, firstName);
        checkNotNull(second, secondName);
        checkNotNull(third, thirdName);
    }

    private static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** A bundle holding the one value under the key. */
    public static Bundle bundleOf(String key, Parcelable value) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);
        return bundle;
    }

    /** A builder that starts with the given text. */
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
