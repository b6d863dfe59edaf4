/*
 * Permission value with a nullable until string and two nullable string lists, compared, hashed
 * and printed across all three fields. Field declarations set each one to null before any
 * constructor body runs.
 */
package dto2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsDto {
    public String until = null;

    public List<String> values = null;

    public List<String> defaultValue = null;

    public PermissionsDto() {
        // Delegates to the four-argument constructor with all nulls and mask 7, so every field
        // stays null.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionsDto)) {
            return false;
        }
        PermissionsDto permissionsDto = (PermissionsDto) other;
        if (Intrinsics.areEqual(until, permissionsDto.until) && Intrinsics.areEqual(values, permissionsDto.values) && Intrinsics.areEqual(defaultValue, permissionsDto.defaultValue)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = until;
        // Result is 31*(31*h(until)+h(values))+h(defaultValue) with null counted as 0; with all
        // fields null the hash is 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        List<String> list = values;
        return (defaultValue == null ? 0 : defaultValue.hashCode()) + ((hashCode + (list == null ? 0 : list.hashCode())) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The defaultValue field is printed under the label default.
        sb.append("PermissionsDto(until=").append((Object) until).append(", values=").append(values).append(", default=");
        return sb.append(defaultValue).append(')').toString();
    }

    // Arguments are not used; fields keep their defaults.
    public PermissionsDto(String until, List values, List defaultValue, int mask) {
    }
}
