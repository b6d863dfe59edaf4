/*
 * Value type pairing an optional expiry date with two permission lists, the granted values and the
 * defaults; equality, hashing and the text form cover all three fields.
 */
package app.model3;

import com.yandex.music.sdk.authorizer.data.Permission;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Permissions {

    /**
     * until may be null; the two lists are checked non-null only at construction, since these
     * fields are public and can be reassigned later.
     */
    public Date until;
    public List<? extends Permission> values;
    public List<? extends Permission> defaultValues;

    public Permissions(Date until, List<? extends Permission> values, List<? extends Permission> defaultValues) {
        Intrinsics.checkNotNullParameter(values, "values");
        // The reported parameter name is default, matching the text form rather than the field
        // name.
        Intrinsics.checkNotNullParameter(defaultValues, "default");
        this.until = until;
        this.values = values;
        this.defaultValues = defaultValues;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Permissions)) {
            return false;
        }
        Permissions other = (Permissions) o;
        if (!Intrinsics.areEqual(this.until, other.until)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.values, other.values)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValues, other.defaultValues)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
                // Example: a null until gives 0, combineHash then yields (0 + values hash) * 31,
                // and the defaults hash is added last.
                int i = (this.until == null ? 0 : this.until.hashCode()) * 31;
                int hash = ListHashing.combineHash(this.values, i, 31);
        return hash + this.defaultValues.hashCode();
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Permissions(until=").append(this.until).append(", values=");
        sb.append(this.values).append(", default=");
                List<? extends Permission> s3 = this.defaultValues;
        sb.append(s3).append(')');
        return sb.toString();
    }
}
