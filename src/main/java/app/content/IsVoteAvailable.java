/*
 * Wraps a single flag telling whether voting is available, as a value that is compared and hashed
 * by that flag alone.
 */
package app.content;

import com.yandex.music.sdk.helper.foreground.core.b_2;

public final class IsVoteAvailable {

    public final boolean isVoteAvailable;

    public IsVoteAvailable(boolean isVoteAvailable) {
        this.isVoteAvailable = isVoteAvailable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsVoteAvailable)) {
            return false;
        }
        IsVoteAvailable other = (IsVoteAvailable) obj;
        return isVoteAvailable == other.isVoteAvailable;
    }

    @Override
    public int hashCode() {
        // true hashes as 1 and false as 0, so the two values never collide.
        return isVoteAvailable ? 1 : 0;
    }

    @Override
    public String toString() {
        return b_2.a("IsVoteAvailable(isVoteAvailable=", isVoteAvailable, ")");
    }

}
