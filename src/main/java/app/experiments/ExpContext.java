/*
 * Wraps the region object Gson reads from the MAIN key; equality, hashing and the string form all
 * follow that one field, with null hashing to 0.
 */
package app.experiments;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpContext {

    /**
     * Final with a null initializer, so it holds a value only when Gson fills it during
     * deserialization; a directly constructed ExpContext returns null from getMain.
     */
    @SerializedName("MAIN")
    private final ExpContextRegion main = null;

    public final ExpContextRegion getMain() {
        return this.main;
    }

    public boolean equals(Object other) {
        boolean same;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpContext)) {
            return false;
        }
        ExpContext o = (ExpContext) other;
        if (!Intrinsics.areEqual(this.main, o.main)) {
            same = false;
        } else {
            same = true;
        }
        if (!same) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        ExpContextRegion expContextRegion = this.main;
        return expContextRegion == null ? 0 : expContextRegion.hashCode();
    }

    @Override
    public String toString() {
        return "ExpContext(main=" + this.main + ")";
    }
}
