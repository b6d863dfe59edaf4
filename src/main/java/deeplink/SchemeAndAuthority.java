/*
 * Value pair of URI scheme and authority that handlers list to declare which links they cover,
 * compared by both strings.
 */
package deeplink;

public final class SchemeAndAuthority {

    public final String authority;
    public final String scheme;

    public SchemeAndAuthority(String scheme, String authority) {
        this.scheme = scheme;
        this.authority = authority;
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof SchemeAndAuthority)) {
            return false;
        }
        SchemeAndAuthority schemeAndAuthority = (SchemeAndAuthority) that;
        // areEqual tolerates nulls, so two instances are equal when each field is equal or both
        // are null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scheme, schemeAndAuthority.scheme)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authority, schemeAndAuthority.authority)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes the authority hash plus 31 times the scheme hash. Both fields must be non-null
        // here, since String.hashCode is called on each.
        return this.authority.hashCode() + (this.scheme.hashCode() * 31);
    }

    public String toString() {
        return androidx.constraintlayout.motion.widget.a_2.a("SchemeAndAuthority(scheme=", this.scheme, ", authority=", this.authority, ")");
    }
}
