/*
 * Immutable value for a chosen purchase option with six optional fields, two instances being equal
 * only when every field matches, nulls included.
 */
package payment;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class SelectedOptionDto {

    public final String scenario;

    public final String monetizationModel;

    public final String filmId;

    public final Boolean isTrial;

    public final String subscriptionType;

    /**
     * Included in equals and hashCode like the other fields, so options that differ only in this
     * id are unequal.
     */
    public final String billingProductId;

    public SelectedOptionDto(
        @Nullable String scenario,
        @Nullable String monetizationModel,
        @Nullable String filmId,
        @Nullable Boolean isTrial,
        @Nullable String subscriptionType,
        @Nullable String billingProductId
    ) {
        this.scenario = scenario;
        this.monetizationModel = monetizationModel;
        this.filmId = filmId;
        this.isTrial = isTrial;
        this.subscriptionType = subscriptionType;
        this.billingProductId = billingProductId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedOptionDto)) return false;

        SelectedOptionDto other = (SelectedOptionDto) o;

        // Fields are checked in declaration order and the first mismatch returns false, so later
        // fields are not compared.
        if (!Objects.equals(this.scenario, other.scenario)) return false;
        if (!Objects.equals(this.monetizationModel, other.monetizationModel)) return false;
        if (!Objects.equals(this.filmId, other.filmId)) return false;
        if (!Objects.equals(this.isTrial, other.isTrial)) return false;
        if (!Objects.equals(this.subscriptionType, other.subscriptionType)) return false;
        if (!Objects.equals(this.billingProductId, other.billingProductId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // When every field is null each step adds 0 and the hash is 0; a non-null scenario alone
        // has its hash multiplied by 31 five times.
        int hash = this.scenario == null ? 0 : this.scenario.hashCode();
        hash = hash * 31 + (this.monetizationModel == null ? 0 : this.monetizationModel.hashCode());
        hash = hash * 31 + (this.filmId == null ? 0 : this.filmId.hashCode());
        // The Boolean contributes 1231 for true, 1237 for false and 0 for null.
        hash = hash * 31 + (this.isTrial == null ? 0 : this.isTrial.hashCode());
        hash = hash * 31 + (this.subscriptionType == null ? 0 : this.subscriptionType.hashCode());
        hash = hash * 31 + (this.billingProductId == null ? 0 : this.billingProductId.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        return "SelectedOptionDto("
                + "scenario=" + this.scenario + ", "
                + "monetizationModel=" + this.monetizationModel + ", "
                + "filmId=" + this.filmId + ", "
                + "isTrial=" + this.isTrial + ", "
                + "subscriptionType=" + this.subscriptionType + ", "
                + "billingProductId=" + this.billingProductId
                + ")";
    }
}
