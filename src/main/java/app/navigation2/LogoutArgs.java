/*
 * Value object holding an optional user avatar for LogoutScreen, with equals, hashCode and
 * toString based on that single field. A null avatar equals another null avatar and hashes to 0.
 */
package app.navigation2;

import app.content.UserAvatar;

import navigation.ArgsValue;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutArgs implements ArgsValue {

    public final UserAvatar userAvatar;

    public LogoutArgs(UserAvatar userAvatar) {
        this.userAvatar = userAvatar;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogoutArgs)) {
            return false;
        } else {
            LogoutArgs that = (LogoutArgs) other;
            // areEqual treats two nulls as equal and otherwise defers to the avatar's own equals.
            return Intrinsics.areEqual(this.userAvatar, that.userAvatar);
        }
    }

    public int hashCode() {
        UserAvatar avatar = this.userAvatar;
        return avatar == null ? 0 : avatar.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LogoutArgs(userAvatar=");
        builder.append(this.userAvatar);
        builder.append(")");
        return builder.toString();
    }
}
