/*
 * Immutable wrapper around one nullable email string, equal to another wrapper exactly when the
 * emails match, with the email's hash as its own.
 */
package billing.dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class AccountEmailDto {
    public final String email;

    public AccountEmailDto(String email) {
        this.email = email;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, while two null emails count
        // as equal.
        return (obj instanceof AccountEmailDto) && Intrinsics.areEqual(this.email, ((AccountEmailDto) obj).email);
    }

    public int hashCode() {
        String email = this.email;
        return email == null ? 0 : email.hashCode();
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("AccountEmailDto(email=");
        return TextUtils2.appendWithSeparator(sb, this.email, ')');
    }
}
