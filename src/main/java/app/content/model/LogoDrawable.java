/*
 * Immutable pairing of an Android Drawable with the width and height to show it at, offering
 * positional component accessors and value-based equals and hashCode.
 */
package app.content.model;

import android.graphics.drawable.Drawable;

public final class LogoDrawable {
    public final int height;
    public final Drawable logo;
    public final int width;

    public LogoDrawable(Drawable logo, int width, int height) {
        this.logo = logo;
        this.width = width;
        this.height = height;
    }

    /**
     * component1 to component3 return logo, width and height in that order, matching the
     * constructor's argument order.
     */
    public Drawable component1() {
        return this.logo;
    }

    public int component2() {
        return this.width;
    }

    public int component3() {
        return this.height;
    }

    public String toString() {
        Drawable drawable = this.logo;
        int width = this.width;
        return android.support.v4.media.c_2.a(new StringBuilder().append("LogoDrawable(logo=").append(drawable).append(", width=").append(width).append(", height="), this.height, ")");
    }

    public int hashCode() {
        // Calls logo.hashCode directly, so logo must not be null; with logo hash h, width 10 and
        // height 20, the result is (h*31+10)*31+20 = 961h+330.
        return (this.logo.hashCode() * 31 + this.width) * 31 + this.height;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoDrawable)) {
            return false;
        }
        LogoDrawable logoDrawable = (LogoDrawable) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, logoDrawable.logo) || this.width != logoDrawable.width || this.height != logoDrawable.height) {
            return false;
        }
        return true;
    }
}
