/*
 * Holds the four strings of a payment error (error text, action, type and request id) as an
 * immutable value with field-by-field equality, hashing and a readable form. Any field may be
 * null; the parser fills them from one flat data object, and the mapper turns an instance with
 * non-null error text into an error event.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;
import content.TextUtils2;
import strings.StringBuilderFactory;

public final class ErrorDto {

    public final String error;

    /**
     * Filled by the parser from the same action key as the success part, so both carry one value.
     */
    public final String action;

    public final String type;

    public final String requestId;

    public ErrorDto(String error, String action, String
            type, String requestId) {
        this.error = error;
        this.action = action;
        this.type = type;
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorDto)) {
            return false;
        }
        ErrorDto other = (ErrorDto) o;
        // Intrinsics.areEqual treats two nulls as equal, so every field compares null-safely.
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, other.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String error = this.error;
        // Folds the fields with multiplier 31, a null field adding 0; with only error set to a
        // string of hash h, the result is h times 29791, since h is multiplied by 31 three times.
        int hashCode = (error == null ? 0 : error.hashCode()) * 31;
        String action = this.action;
        int hashCode2 = (hashCode + (action == null ? 0 : action.hashCode())) * 31;
        String type = this.type;
        int hashCode3 = (hashCode2 + (type == null ? 0 : type.hashCode())) * 31;
        String requestId = this.requestId;
        return hashCode3 + (requestId != null ? requestId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("ErrorDto(error=");
        sb.append((Object) this.error);
        sb.append(", action=");
        sb.append((Object) this.action);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(", requestId=");

        return TextUtils2.appendWithSeparator(sb, this.requestId, ')');
    }
}
