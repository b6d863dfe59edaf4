/*
 * Immutable wrapper for one optional height, equal when the heights match.
 */
package payment;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class UpdateHeightDto {

    /**
     * Boxed, so an absent height stays null instead of becoming 0.
     */
    public final Integer height;

    public UpdateHeightDto(@Nullable Integer height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateHeightDto)) return false;

        UpdateHeightDto other = (UpdateHeightDto) o;

        if (!Objects.equals(this.height, other.height)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the value itself, so height 120 hashes to 120; null and 0 both hash
        // to 0, but equals still tells them apart.
        int hash = this.height == null ? 0 : this.height.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "UpdateHeightDto("
            + "height=" + this.height
            + ")";
    }
}
