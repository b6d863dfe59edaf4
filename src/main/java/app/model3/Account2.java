/*
 * Value type for an account, made of a required uid and a numeric region; equality, hashing and
 * the text form all use both fields.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class Account2 {
    public final String uid;
    public final int region;

    public Account2(String uid, int region) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.region = region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Account2)) {
            return false;
        }
        Account2 other = (Account2) o;
        if (!Intrinsics.areEqual(this.uid, other.uid)) {
            return false;
        }
        if (this.region != other.region) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a uid hashing to 10 with region 2 gives 10*31+2 = 312; int overflow wraps.
        return (this.uid.hashCode() * 31) + this.region;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text form names the type Account, not Account2.
        sb.append("Account(uid=").append(this.uid).append(", region=");
        sb.append(this.region).append(')');
        return sb.toString();
    }
}
