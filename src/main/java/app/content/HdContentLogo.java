/*
 * Immutable value that pairs a logo Drawable with its width and height, with equals, hashCode and
 * toString built from those three fields in the same order.
 */
package app.content;

import android.graphics.drawable.Drawable;

public final class HdContentLogo {
    public final Drawable image;
    public final int width;
    public final int height;

    /**
     * image must be non-null because checkNotNullParameter throws otherwise, and that lets
     * hashCode call image.hashCode() without a guard; width and height are stored with no range
     * check.
     */
    public HdContentLogo(Drawable image, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        this.image = image;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdContentLogo)) {
            return false;
        }
        HdContentLogo hdContentLogo = (HdContentLogo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, hdContentLogo.image)) {
            return false;
        }
        if (this.width != hdContentLogo.width) {
            return false;
        }
        if (this.height != hdContentLogo.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier chain over image, width and height; an image hash of 1
        // with width 2 and height 3 gives (1*31+2)*31+3 = 1026.
        return (((this.image.hashCode() * 31) + this.width) * 31) + this.height;
    }

    @Override
    public String toString() {
        Drawable image = this.image;
        int width = this.width;
        int height = this.height;
        StringBuilder sb = new StringBuilder();
        sb.append("HdContentLogo(image=");
        sb.append(image);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(")");
        return sb.toString();
    }
}
