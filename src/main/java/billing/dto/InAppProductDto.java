/*
 * Immutable holder for fourteen nullable product attributes: an id and type, a base duration with
 * its period and price, trial and intro terms with their own periods, price and availability
 * flags, a description, and one more Boolean flag. Equality, hashing and the text form cover every
 * field. Two instances built from the same values are therefore interchangeable as map keys or set
 * members. The two PriceDto values take part through PriceDto's own equals, hashCode and toString.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class InAppProductDto {

    public final PriceDto introPrice;

    public final String description;

    public final String introDurationPeriod;

    public final PriceDto price;

    /**
     * Durations are split into a count and a period string, as in duration/durationPeriod and
     * trialDuration/trialDurationPeriod. Each half is stored on its own, so nothing here requires
     * a count to come with its period.
     */
    public final Integer trialDuration;

    public final Boolean yandexPlus;

    public final Boolean available;

    public final Boolean introAvailable;

    public final Boolean trialAvailable;

    public final String trialDurationPeriod;

    public final Integer duration;

    public final String id;

    public final String type;

    public final String durationPeriod;

    /**
     * Parameter order differs from the field declaration order, and neighbours often share a type.
     * duration and trialDuration are Integer, price (fifth) and introPrice (eleventh) are
     * PriceDto, and the last three arguments are adjacent Booleans. An argument placed in the
     * wrong slot of the same type compiles silently, so check each position against this
     * signature.
     */
    public InAppProductDto(String id, String type, Integer duration, String durationPeriod, PriceDto price, Boolean available, String description, Integer trialDuration, String trialDurationPeriod, String introDurationPeriod, PriceDto introPrice, Boolean trialAvailable, Boolean introAvailable, Boolean yandexPlus) {
        this.id = id;
        this.type = type;
        this.duration = duration;
        this.durationPeriod = durationPeriod;
        this.price = price;
        this.available = available;
        this.description = description;
        this.trialDuration = trialDuration;
        this.trialDurationPeriod = trialDurationPeriod;
        this.introDurationPeriod = introDurationPeriod;
        this.introPrice = introPrice;
        this.trialAvailable = trialAvailable;
        this.introAvailable = introAvailable;
        this.yandexPlus = yandexPlus;
    }

    /**
     * Compares fields in constructor order with Intrinsics.areEqual, which matches two nulls and
     * otherwise delegates to equals. As a result, Boolean.FALSE and null count as different
     * values, and the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InAppProductDto)) {
            return false;
        } else {
            InAppProductDto that = (InAppProductDto) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, that.duration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.durationPeriod, that.durationPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, that.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.available, that.available)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trialDuration, that.trialDuration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trialDurationPeriod, that.trialDurationPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introDurationPeriod, that.introDurationPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introPrice, that.introPrice)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trialAvailable, that.trialAvailable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introAvailable, that.introAvailable)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.yandexPlus, that.yandexPlus);
            }
        }
    }

    /**
     * Folds each field's hash into result * 31 in constructor order, with null adding 0. Boolean
     * fields add 1231 for true and 1237 for false. An instance with only available = true
     * therefore hashes to 1231 times 31 to the eighth, wrapped into int range.
     */
    public int hashCode() {
        int result = this.id == null ?0 :this.id.hashCode();
        result = result * 31 + (this.type == null ?0 :this.type.hashCode());
        result = result * 31 + (this.duration == null ?0 :this.duration.hashCode());
        result = result * 31 + (this.durationPeriod == null ?0 :this.durationPeriod.hashCode());
        result = result * 31 + (this.price == null ?0 :this.price.hashCode());
        result = result * 31 + (this.available == null ?0 :this.available.hashCode());
        result = result * 31 + (this.description == null ?0 :this.description.hashCode());
        result = result * 31 + (this.trialDuration == null ?0 :this.trialDuration.hashCode());
        result = result * 31 + (this.trialDurationPeriod == null ?0 :this.trialDurationPeriod.hashCode());
        result = result * 31 + (this.introDurationPeriod == null ?0 :this.introDurationPeriod.hashCode());
        result = result * 31 + (this.introPrice == null ?0 :this.introPrice.hashCode());
        result = result * 31 + (this.trialAvailable == null ?0 :this.trialAvailable.hashCode());
        result = result * 31 + (this.introAvailable == null ?0 :this.introAvailable.hashCode());
        result = result * 31 + (this.yandexPlus == null ?0 :this.yandexPlus.hashCode());
        return result;
    }

    /**
     * Nested prices print through PriceDto.toString, and a null field prints as the text null. The
     * output therefore shows which values were absent.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InAppProductDto(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", durationPeriod=");
        sb.append(this.durationPeriod);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", trialDuration=");
        sb.append(this.trialDuration);
        sb.append(", trialDurationPeriod=");
        sb.append(this.trialDurationPeriod);
        sb.append(", introDurationPeriod=");
        sb.append(this.introDurationPeriod);
        sb.append(", introPrice=");
        sb.append(this.introPrice);
        sb.append(", trialAvailable=");
        sb.append(this.trialAvailable);
        sb.append(", introAvailable=");
        sb.append(this.introAvailable);
        sb.append(", yandexPlus=");
        sb.append(this.yandexPlus);
        sb.append(')');
        return sb.toString();
    }
}
