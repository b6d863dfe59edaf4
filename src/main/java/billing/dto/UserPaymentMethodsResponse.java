/*
 * Immutable wrapper around one nullable collection of UserPaymentMethodDto values, with equality,
 * hashing and text form delegated to that collection.
 */
package billing.dto;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class UserPaymentMethodsResponse {

    public final Collection<UserPaymentMethodDto> methods;

    public UserPaymentMethodsResponse(Collection<UserPaymentMethodDto> methods) {
        this.methods = methods;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserPaymentMethodsResponse)) {
            return false;
        } else {
            UserPaymentMethodsResponse that = (UserPaymentMethodsResponse) other;
            return Intrinsics.areEqual(this.methods, that.methods);
        }
    }

    /**
     * The hash is the collection's own hash, or 0 for null, so it changes if the collection is
     * modified after construction. Equality follows the concrete collection class, so a List and a
     * Set holding the same methods are not equal.
     */
    public int hashCode() {
        int i = this.methods == null ?0 :this.methods.hashCode();
        return i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserPaymentMethodsResponse(methods=");
        sb.append(this.methods);
        sb.append(')');
        return sb.toString();
    }
}
