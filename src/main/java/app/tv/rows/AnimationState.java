/*
 * Immutable value holding three flags, selected, above and below, compared and hashed field by
 * field, so two instances with the same flags are equal and share a hash.
 */
package app.tv.rows;

import androidx.annotation.NonNull;

public final class AnimationState {
    public final boolean selected;
    public final boolean above;
    public final boolean below;

    public AnimationState(boolean selected, boolean above, boolean below) {
        this.selected = selected;
        this.above = above;
        this.below = below;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnimationState)) {
            return false;
        } else {
            if (this.selected != ((AnimationState) other).selected) {
                return false;
            } else if (this.above != ((AnimationState) other).above) {
                return false;
            } else {
                return this.below == ((AnimationState) other).below;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash folds the flags in order with multiplier 31. For selected=true, above=false,
        // below=true it gives (1*31+0)*31+1 = 962, so the eight flag combinations map to eight
        // distinct values.
        int result = this.selected ? 1 : 0;
        result = result * 31 + (this.above ? 1 : 0);
        result = result * 31 + (this.below ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "WithAnimation(selected=" + this.selected + ", above=" + this.above + ", below=" + this.below + ")";
    }
}
