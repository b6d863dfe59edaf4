/*
 * Holds one URL part of a payment event (uri, nullable auth flag and type string) exactly as
 * parsed, with value equality, hashing and a readable form. readUriDto creates it with null for
 * any missing key, and PaymentEventMapper.toUriInfo requires uri, defaulting auth to false and an
 * unknown type to SYSTEM.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;
import content.TextUtils2;
import strings.StringBuilderFactory;

public final class PaymentEventUrlDto {

    public final String uri;

    public final Boolean auth;

    public final String type;

    public PaymentEventUrlDto(String uri, Boolean auth, String type) {
        this.uri = uri;
        this.auth = auth;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentEventUrlDto)) {
            return false;
        }
        PaymentEventUrlDto other = (PaymentEventUrlDto) o;
        if (!Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.auth, other.auth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.uri;
        // 31-based fold with 0 for a null field; Boolean.hashCode gives true and false different
        // hashes, so auth affects the result.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.auth;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this.type;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("PaymentEventUrlDto(uri=");
        sb.append((Object) this.uri);
        sb.append(", auth=");
        sb.append(this.auth);
        sb.append(", type=");
        return TextUtils2.appendWithSeparator(sb, this.type, ')');
    }
}
