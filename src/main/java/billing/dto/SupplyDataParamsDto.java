package billing.dto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no fields and has only the implicit no-argument constructor.
 */
public final class SupplyDataParamsDto {

    // The class carries no values, so every instance equals every other one.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SupplyDataParamsDto)) {
            return false;
        } else {
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            } else {
                return Intrinsics.areEqual((Object) null, null);
            }
        }
    }

    // All instances are equal, so they share one constant hash code.
    public int hashCode() {
        return 0;
    }

    /**
     * The text is constant, so every instance prints the same line.
     */
    public String toString() {
        return "SupplyDataParamsDto(paymentId=null, cvn=null, token=null)";
    }
}
