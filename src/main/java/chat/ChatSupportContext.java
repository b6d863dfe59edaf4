/*
 * Describes where a support chat was opened from: the network status, the source type and the
 * source screen, which Gson serializes under the same names. The constructor puts in a default
 * screen when the flag mask asks for it, then requires networkStatus and the resulting screen to
 * be non-null; sourceType may stay null. Equality and hashing cover all three fields.
 */
package chat;

import androidx.room.util.c_2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import strings.BuilderTail;

public final class ChatSupportContext {

    @SerializedName("networkStatus")
    private final String networkStatus;

    @SerializedName("sourceType")
    private final String sourceType;

    @SerializedName("sourceScreen")
    private final String sourceScreen;

    /**
     * i is a flag mask; only the bit with value 4 matters. i = 4 or 6 gives screen "support",
     * while i = 0 or 3 keeps the passed screen.
     */
    public ChatSupportContext(String networkStatus, String sourceType, String sourceScreen, int i) {
        // the default screen is used when bit 4 is set; otherwise the passed value is kept
        String screen = (i & 4) != 0 ? "support" : sourceScreen;
        // The screen check runs after the default is put in, so a null sourceScreen is accepted
        // only when bit 4 is set; new ChatSupportContext("wifi", null, null, 4) stores "support",
        // while the same call with 0 throws.
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(screen, "sourceScreen");
        this.networkStatus = networkStatus;
        this.sourceType = sourceType;
        this.sourceScreen = screen;
    }

    /**
     * Compares networkStatus, sourceType and sourceScreen in that order with null-safe
     * comparisons, returning false at the first difference.
     */
    public boolean equals(Object other) {
        boolean sameNetworkStatus;
        boolean sameSourceType;
        boolean sameSourceScreen;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatSupportContext)) {
            return false;
        }
        ChatSupportContext o = (ChatSupportContext) other;
        if (!Intrinsics.areEqual(this.networkStatus, o.networkStatus)) {
            sameNetworkStatus = false;
        } else {
            sameNetworkStatus = true;
        }
        if (!sameNetworkStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceType, o.sourceType)) {
            sameSourceType = false;
        } else {
            sameSourceType = true;
        }
        if (!sameSourceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceScreen, o.sourceScreen)) {
            sameSourceScreen = false;
        } else {
            sameSourceScreen = true;
        }
        if (!sameSourceScreen) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // networkStatus and sourceScreen are dereferenced directly; sourceType goes through c_2.a.
        return this.sourceScreen.hashCode() + c_2.a(this.sourceType, this.networkStatus.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        String networkStatus = this.networkStatus;
        String sourceType = this.sourceType;
        String sourceScreen = this.sourceScreen;
        // Builds the text ChatSupportContext(networkStatus=..., sourceType=..., sourceScreen=...)
        // by passing the label and value pieces in order.
        return BuilderTail.appendTail(androidx.constraintlayout.core.parser.a_2.a("ChatSupportContext(networkStatus=", networkStatus,
                ", sourceType=", sourceType, ", sourceScreen="), sourceScreen, ")");
    }
}
