/*
 * Describes whether a selection is available, as a status read from JSON plus optional details
 * text. The no-argument constructor presets status to AVAILABLE and details to null, so those are
 * the values kept when Gson finds no matching keys.
 */
package app.original.selection;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.selections.AvailabilityStatus;

public final class Availability {
    @SerializedName("status")
    private final AvailabilityStatus status;
    @SerializedName("details")
    private final String details;

    public Availability() {
        AvailabilityStatus status = AvailabilityStatus.AVAILABLE;
        this.status = status;
        this.details = null;
    }

    /**
     * True only for AVAILABLE; every other status, including null, gives false.
     */
    public final boolean isAvailable() {
        boolean available;
        if (this.status == AvailabilityStatus.AVAILABLE) {
            available = true;
        } else {
            available = false;
        }

        return available;
    }

    @Override
    public String toString() {
        AvailabilityStatus status = this.status;
        String details = this.details;
        return "Availability(status=" + status + ", details=" + details + ")";
    }

    @Override
    public int hashCode() {
        // Yields status.hashCode() * 31 plus the hash of details, or plus 0 when details is null;
        // enum hashes are identity-based, so the value can differ between runs.
        int hash = this.status.hashCode();
        int detailsHash = 0;
        hash *= 31;
        String details = this.details;
        if (details != null) {
            detailsHash = details.hashCode();
        }

        return hash + detailsHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Availability)) {
            return false;
        } else {
            Availability other = (Availability) o;
            // The enum status is compared by identity and details by null-safe equals, matching
            // the two fields that hashCode uses.
            if (this.status != other.status) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.details, other.details);
            }
        }
    }
}
