/*
 * Account value holding a nullable uid and a region, with equality, hashing and text based on both
 * fields.
 */
package dto2;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDto {
    public String uid;

    public int region;

    public AccountDto() {
        this.uid = null;
        this.region = 0;
    }

    // The uid argument is not used; uid always starts as null.
    public AccountDto(String uid, int region, int mask) {
        // Bit 2 of mask forces the region to 0: mask 2 with region 5 gives 0, while mask 1 with
        // region 5 keeps 5.
        int resolvedRegion = (mask & 2) != 0 ? 0 : region;
        this.uid = null;
        this.region = resolvedRegion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountDto)) {
            return false;
        }
        AccountDto accountDto = (AccountDto) other;
        return Intrinsics.areEqual(uid, accountDto.uid) && region == accountDto.region;
    }

    @Override
    public int hashCode() {
        String str = uid;
        // A null uid counts as 0, so uid null with region 7 hashes to 7.
        return ((str == null ? 0 : str.hashCode()) * 31) + region;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccountDto(uid=").append(uid).append(", region=");
        return sb.append(region).append(')').toString();
    }
}
