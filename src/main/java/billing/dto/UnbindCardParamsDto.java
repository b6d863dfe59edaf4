package billing.dto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no fields and has only the implicit no-argument constructor.
 */
public final class UnbindCardParamsDto {

    // The class carries no values, so every instance equals every other one.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnbindCardParamsDto)) {
            return false;
        } else {
            if (!Intrinsics.areEqual((Object) null, null)) {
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

    public String toString() {
        // The text is constant and does not depend on the instance.
        return "UnbindCardParamsDto(cardId=null, token=null, protocolVersion=0)";
    }
}
