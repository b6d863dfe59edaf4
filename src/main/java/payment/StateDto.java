/*
 * Immutable pair of an optional status string and an optional payload string, with equality and
 * hashing over both.
 */
package payment;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class StateDto {

    public final String status;

    public final String payload;

    public StateDto(@Nullable String status, @Nullable String payload) {
        this.status = status;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StateDto)) return false;

        StateDto other = (StateDto) o;

        if (!Objects.equals(this.status, other.status)) return false;
        if (!Objects.equals(this.payload, other.payload)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Status "a" with a null payload gives 97*31 + 0 = 3007; with both null the hash is 0.
        int hash = this.status == null ? 0 : this.status.hashCode();
        hash = hash * 31 + (this.payload == null ? 0 : this.payload.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "StateDto("
                + "status=" + this.status + ", "
                + "payload=" + this.payload
                + ")";
    }
}
