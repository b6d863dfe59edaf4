/*
 * Immutable value that wraps a single avatar URL string, with equals, hashCode and toString over
 * that one field.
 */
package app.content;

public final class UserAvatar {
    public final String avatarUrl;

    /**
     * The constructor and equals accept a null URL, but hashCode calls avatarUrl.hashCode()
     * directly, so hashing needs a non-null avatarUrl.
     */
    public UserAvatar(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAvatar)) {
            return false;
        }
        UserAvatar userAvatar = (UserAvatar) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatarUrl, userAvatar.avatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.avatarUrl.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserAvatar(avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(")");
        return sb.toString();
    }
}
