/*
 * Value type holding the liked and disliked track id lists, both required to be non-null, with
 * equality, hashing and the text form over both lists.
 */
package app.model3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserData {
    public final List<String> likedTracks;
    public final List<String> dislikedTracks;

    public UserData(List<String> likedTracks, List<String> dislikedTracks) {
        Intrinsics.checkNotNullParameter(likedTracks, "likedTracks");
        Intrinsics.checkNotNullParameter(dislikedTracks, "dislikedTracks");
        // The lists are kept by reference, so equality and hash follow whatever they contain at
        // the time of the call.
        this.likedTracks = likedTracks;
        this.dislikedTracks = dislikedTracks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserData)) {
            return false;
        }
        UserData other = (UserData) o;
        // List equality compares elements in order, so the same tracks in a different order are
        // unequal.
        if (!Intrinsics.areEqual(this.likedTracks, other.likedTracks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dislikedTracks, other.dislikedTracks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: two empty lists hash to 1*31+1 = 32, since an empty list's hash is 1.
        return this.likedTracks.hashCode() * 31 + this.dislikedTracks.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserData(likedTracks=").append(this.likedTracks).append(", dislikedTracks=");
        sb.append(this.dislikedTracks).append(')');
        return sb.toString();
    }
}
