package app.radio2;

import java.util.Objects;

import compare.g_2;

/**
 * Holds no state. toString returns the same fixed text for every instance.
 */
public final class RadioStationId2 {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioStationId2)) {
            return false;
        }
        Objects.requireNonNull((RadioStationId2) obj);
        return g_2.b(null, null)
                && g_2.b(null, null);
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "RadioStationId(type=null, tag=null)";
    }
}
