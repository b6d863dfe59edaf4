/*
 * Wraps an optional childmode value for Gson, but the constructors shown never set it, so every
 * instance, DEFAULT included, carries a null childMode.
 */
package analytics3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlockId {

    public static final Companion Companion = new Companion(null);

    /**
     * Built through the two-argument constructor, so it holds null like any other instance.
     */
    public static final BlockId DEFAULT = new BlockId(null, 1);

    @SerializedName("childmode")
    private final String childMode = null;

    public BlockId() {
        this(null, 1);
    }

    // Arguments are ignored; childMode stays null.
    public BlockId(String childMode, int defaultsMask) {
    }

    public final String getChildMode() {
        return this.childMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Since childMode is always null, any two BlockId objects compare equal, and hashCode
        // returns 0 for all of them.
        return (obj instanceof BlockId) && Intrinsics.areEqual(this.childMode, ((BlockId) obj).childMode);
    }

    @Override
    public int hashCode() {
        String childMode = this.childMode;
        if (childMode == null) {
            return 0;
        }
        return childMode.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.e_2.a("BlockId(childMode=", this.childMode, ")");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
