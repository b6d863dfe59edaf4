/*
 * Immutable value holding a notification's title, optional text and duration, with equality and
 * hashing over all three fields.
 */
package app.notification;

import app.format.LongTextUtils;
import strings.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationMeta {

    public final String title;
    public final String text;
    public final long duration;

    public NotificationMeta(String title, String text, long duration) {
        this.title = title;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof NotificationMeta)) return false;
        NotificationMeta other = (NotificationMeta) o;

        // title and text may each be null for equals; duration is compared as a primitive.
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.text, other.text)) return false;
        if (this.duration != other.duration) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // title is hashed without a null check, so hashCode needs a non-null title. text may be
        // null and then adds 0.
        int hash = this.title.hashCode();
        hash = 31 * hash + (this.text == null ? 0 : this.text.hashCode());
        // Folds the high 32 bits of the duration into the low ones, as Long.hashCode does; a
        // duration of 5 adds 5.
        hash = 31 * hash + (int) (this.duration ^ (this.duration >>> 32));
        return hash;
    }

    @Override
    public String toString() {
        // The builder, the duration and ')' are passed to LongTextUtils.appendAndBuild, which
        // produces the final string.
        return LongTextUtils.appendAndBuild(StringBuilderFactory.create("NotificationMeta(title=").append(this.title)
                .append(", text=").append(this.text).append(", duration="), this.duration, ')');
    }

}
