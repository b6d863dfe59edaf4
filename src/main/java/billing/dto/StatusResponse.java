/*
 * Immutable wrapper for one nullable status string, equal to another exactly when the strings
 * match and hashing to the string's hash, or 0 when null.
 */
package billing.dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class StatusResponse {
    public final String status;

    public StatusResponse(String status) {
        this.status = status;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // equals(null) is false through instanceof; two instances with null status compare equal.
        return (obj instanceof StatusResponse) && Intrinsics.areEqual(this.status, ((StatusResponse) obj).status);
    }

    public int hashCode() {
        String status = this.status;
        return status == null ? 0 : status.hashCode();
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("StatusResponse(status=");
        return TextUtils2.appendWithSeparator(sb, this.status, ')');
    }
}
