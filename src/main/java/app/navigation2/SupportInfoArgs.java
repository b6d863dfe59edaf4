/*
 * Value object wrapping the single user id given to SupportInfoScreen, with equals, hashCode and
 * toString built on that id.
 */
package app.navigation2;

import navigation.ArgsValue;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.UserId;

public final class SupportInfoArgs implements ArgsValue {

    public final UserId userId;

    public SupportInfoArgs(UserId userId) {
        this.userId = userId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SupportInfoArgs)) {
            return false;
        } else {
            SupportInfoArgs that = (SupportInfoArgs) other;
            return Intrinsics.areEqual(this.userId, that.userId);
        }
    }

    public int hashCode() {
        // Reads userId without a null check, so a null id throws NullPointerException here, while
        // equals handles null through areEqual.
        return this.userId.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SupportInfoArgs(userId=");
        builder.append(this.userId);
        builder.append(")");
        return builder.toString();
    }
}
