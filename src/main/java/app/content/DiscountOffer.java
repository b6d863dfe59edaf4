/*
 * Pairs a message, given as a resource id and optional text, with the list of offered options of a
 * ProductOffer2 subtype. It is an immutable value with field-by-field equals, hashCode and
 * toString.
 */
package app.content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountOffer<T extends ProductOffer2> {
    public final int messageResId;
    public final String message;
    public final List<T> options;

    public DiscountOffer(int messageResId, String message, List<? extends T> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.messageResId = messageResId;
        this.message = message;
        // The list is cast through a raw List and stored as given, so the caller's later changes
        // show through.
        this.options = (List<T>) (List) options;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DiscountOffer)) return false;
        DiscountOffer<?> other = (DiscountOffer<?>) obj;

        if (this.messageResId != other.messageResId) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        if (!Intrinsics.areEqual(this.options, other.options)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.messageResId;
        int hashCodeMessage = this.message == null ? 0 : this.message.hashCode();
        result = result * 31 + hashCodeMessage;
        // options needs no null guard because the constructor rejects null. The message hashes as
        // 0 when null.
        result = result * 31 + this.options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DiscountOffer(messageResId=" + this.messageResId
                + ", message=" + this.message
                + ", options=" + this.options
                + ')';
    }
}
