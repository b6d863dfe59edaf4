/*
 * Immutable value describing a purchase with five optional fields, two of them Booleans, compared
 * and hashed field by field.
 */
package payment;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class PurchaseDto {

    public final String scenario;

    public final String monetizationModel;

    /**
     * Boxed Boolean keeps three states: true, false, or null when the value is absent.
     */
    public final Boolean userStateSynchronized;

    public final Boolean isTrial;

    public final String subscriptionType;

    public PurchaseDto(@Nullable String scenario, @Nullable String monetizationModel, @Nullable Boolean userStateSynchronized, @Nullable Boolean isTrial, @Nullable String subscriptionType) {
        this.scenario = scenario;
        this.monetizationModel = monetizationModel;
        this.userStateSynchronized = userStateSynchronized;
        this.isTrial = isTrial;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchaseDto)) return false;

        PurchaseDto other = (PurchaseDto) o;

        if (!Objects.equals(this.scenario, other.scenario)) return false;
        if (!Objects.equals(this.monetizationModel, other.monetizationModel)) return false;
        // Objects.equals falls through to Boolean.equals, so two Booleans with the same value
        // match even when they are different objects.
        if (!Objects.equals(this.userStateSynchronized, other.userStateSynchronized)) return false;
        if (!Objects.equals(this.isTrial, other.isTrial)) return false;
        if (!Objects.equals(this.subscriptionType, other.subscriptionType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null Boolean hashes as 0, while Boolean.hashCode gives 1231 for true and 1237 for
        // false, so null, true and false each shift the hash differently.
        int hash = this.scenario == null ? 0 : this.scenario.hashCode();
        hash = hash * 31 + (this.monetizationModel == null ? 0 : this.monetizationModel.hashCode());
        hash = hash * 31 + (this.userStateSynchronized == null ? 0 : this.userStateSynchronized.hashCode());
        hash = hash * 31 + (this.isTrial == null ? 0 : this.isTrial.hashCode());
        hash = hash * 31 + (this.subscriptionType == null ? 0 : this.subscriptionType.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // The text form lists fields in declaration order, and null fields print as null.
        return "PurchaseDto("
            + "scenario=" + this.scenario + ", "
            + "monetizationModel=" + this.monetizationModel + ", "
            + "userStateSynchronized=" + this.userStateSynchronized + ", "
            + "isTrial=" + this.isTrial + ", "
            + "subscriptionType=" + this.subscriptionType
            + ")";
    }
}
