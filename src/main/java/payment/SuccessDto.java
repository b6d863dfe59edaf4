/*
 * Immutable wrapper for one optional action string, with value equality over that string.
 */
package payment;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class SuccessDto {

    public final String action;

    public SuccessDto(@Nullable String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuccessDto)) return false;

        SuccessDto other = (SuccessDto) o;

        if (!Objects.equals(this.action, other.action)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the action's own hash, or 0 when the action is null.
        int hash = this.action == null ? 0 : this.action.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "SuccessDto("
                + "action=" + this.action
                + ")";
    }
}
