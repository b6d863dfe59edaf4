/*
 * Immutable holder for nineteen nullable product attributes. It carries the same id, type,
 * duration, trial, intro, price and availability values as InAppProductDto, plus a list of payment
 * method type strings, two button text strings, a legal text and two further Boolean flags.
 * equals, hashCode and toString cover every field in constructor order. Instances work as map keys
 * and set members only while the list passed in stays unchanged. The prices and the list take part
 * through their own equals and hashCode.
 */
package billing.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NativeProductDto {

    public final PriceDto introPrice;

    public final String buttonText;

    public final String description;

    /**
     * Stored by reference exactly as passed to the constructor. equals and hashCode read the list
     * on every call, so changing its contents after construction changes this object's hash and
     * strands it inside a hash set or map. Element order matters for List equality.
     */
    public final List<String> paymentMethodTypes;

    public final Integer trialDuration;

    public final String trialDurationPeriod;

    public final Boolean yandexPlus;

    public final Integer duration;

    public final PriceDto price;

    public final Boolean available;

    public final Boolean introAvailable;

    public final Boolean trialAvailable;

    public final Boolean familySub;

    public final String introDurationPeriod;

    public final String legalInfo;

    public final String type;

    public final String id;

    public final String buttonAdditionalText;

    public final String durationPeriod;

    /**
     * Nineteen positional parameters with long runs of the same type. Strings and Integers
     * alternate at the front, then come two PriceDto values (introPrice before price, the reverse
     * of InAppProductDto), three Booleans, the list, and then alternating Strings and Booleans. A
     * misplaced argument of the same type compiles without warning.
     */
    public NativeProductDto(String id, String type, String description, Integer duration, String durationPeriod, Integer trialDuration, String trialDurationPeriod, String introDurationPeriod, PriceDto introPrice, PriceDto price, Boolean available, Boolean trialAvailable, Boolean introAvailable, List<String> paymentMethodTypes, Boolean yandexPlus, String buttonText, String buttonAdditionalText, Boolean familySub, String legalInfo) {
        this.id = id;
        this.type = type;
        this.description = description;
        this.duration = duration;
        this.durationPeriod = durationPeriod;
        this.trialDuration = trialDuration;
        this.trialDurationPeriod = trialDurationPeriod;
        this.introDurationPeriod = introDurationPeriod;
        this.introPrice = introPrice;
        this.price = price;
        this.available = available;
        this.trialAvailable = trialAvailable;
        this.introAvailable = introAvailable;
        this.paymentMethodTypes = paymentMethodTypes;
        this.yandexPlus = yandexPlus;
        this.buttonText = buttonText;
        this.buttonAdditionalText = buttonAdditionalText;
        this.familySub = familySub;
        this.legalInfo = legalInfo;
    }

    /**
     * Compares all nineteen fields in constructor order with Intrinsics.areEqual.
     * paymentMethodTypes is compared with List.equals, so ["a","b"] and ["b","a"] are different,
     * and an empty list is different from null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NativeProductDto)) {
            return false;
        } else {
            NativeProductDto that = (NativeProductDto) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, that.duration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.durationPeriod, that.durationPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trialDuration, that.trialDuration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trialDurationPeriod, that.trialDurationPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introDurationPeriod, that.introDurationPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introPrice, that.introPrice)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, that.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.available, that.available)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trialAvailable, that.trialAvailable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introAvailable, that.introAvailable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.paymentMethodTypes, that.paymentMethodTypes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.yandexPlus, that.yandexPlus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonAdditionalText, that.buttonAdditionalText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.familySub, that.familySub)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.legalInfo, that.legalInfo);
            }
        }
    }

    /**
     * Folds fields in constructor order as result * 31 + hash, with null adding 0. An empty
     * paymentMethodTypes list adds 1 (the List hash of no elements) while null adds 0, so those
     * two cases also hash differently. The arithmetic wraps on int overflow.
     */
    public int hashCode() {
        int result = this.id == null ?0 :this.id.hashCode();
        result = result * 31 + (this.type == null ?0 :this.type.hashCode());
        result = result * 31 + (this.description == null ?0 :this.description.hashCode());
        result = result * 31 + (this.duration == null ?0 :this.duration.hashCode());
        result = result * 31 + (this.durationPeriod == null ?0 :this.durationPeriod.hashCode());
        result = result * 31 + (this.trialDuration == null ?0 :this.trialDuration.hashCode());
        result = result * 31 + (this.trialDurationPeriod == null ?0 :this.trialDurationPeriod.hashCode());
        result = result * 31 + (this.introDurationPeriod == null ?0 :this.introDurationPeriod.hashCode());
        result = result * 31 + (this.introPrice == null ?0 :this.introPrice.hashCode());
        result = result * 31 + (this.price == null ?0 :this.price.hashCode());
        result = result * 31 + (this.available == null ?0 :this.available.hashCode());
        result = result * 31 + (this.trialAvailable == null ?0 :this.trialAvailable.hashCode());
        result = result * 31 + (this.introAvailable == null ?0 :this.introAvailable.hashCode());
        result = result * 31 + (this.paymentMethodTypes == null ?0 :this.paymentMethodTypes.hashCode());
        result = result * 31 + (this.yandexPlus == null ?0 :this.yandexPlus.hashCode());
        result = result * 31 + (this.buttonText == null ?0 :this.buttonText.hashCode());
        result = result * 31 + (this.buttonAdditionalText == null ?0 :this.buttonAdditionalText.hashCode());
        result = result * 31 + (this.familySub == null ?0 :this.familySub.hashCode());
        result = result * 31 + (this.legalInfo == null ?0 :this.legalInfo.hashCode());
        return result;
    }

    /**
     * Prints the list through its own toString and each null field as null, in the same order as
     * the constructor parameters.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NativeProductDto(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", durationPeriod=");
        sb.append(this.durationPeriod);
        sb.append(", trialDuration=");
        sb.append(this.trialDuration);
        sb.append(", trialDurationPeriod=");
        sb.append(this.trialDurationPeriod);
        sb.append(", introDurationPeriod=");
        sb.append(this.introDurationPeriod);
        sb.append(", introPrice=");
        sb.append(this.introPrice);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(", trialAvailable=");
        sb.append(this.trialAvailable);
        sb.append(", introAvailable=");
        sb.append(this.introAvailable);
        sb.append(", paymentMethodTypes=");
        sb.append(this.paymentMethodTypes);
        sb.append(", yandexPlus=");
        sb.append(this.yandexPlus);
        sb.append(", buttonText=");
        sb.append(this.buttonText);
        sb.append(", buttonAdditionalText=");
        sb.append(this.buttonAdditionalText);
        sb.append(", familySub=");
        sb.append(this.familySub);
        sb.append(", legalInfo=");
        sb.append(this.legalInfo);
        sb.append(')');
        return sb.toString();
    }
}
