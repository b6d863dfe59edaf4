/*
 * Immutable settings response pairing a nullable payment URL with three nullable product lists,
 * one per product kind. equals, hashCode and toString follow constructor order, and the lists take
 * part through List equality and hashing, so element order and each element's own equals decide
 * the outcome.
 */
package billing.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class SettingsResponse {
    public final List<InAppProductDto> inAppProductDtos;
    public final List<NativeProductDto> nativeProductDtos;
    public final List<OperatorProductDto> operatorProductDtos;
    public final String paymentUrl;

    /**
     * The lists are stored as passed, not copied, so later changes to a caller's list show up in
     * this object's equals, hashCode and toString.
     */
    public SettingsResponse(String paymentUrl, List<NativeProductDto> nativeProductDtos, List<InAppProductDto> inAppProductDtos, List<OperatorProductDto> operatorProductDtos) {
        this.paymentUrl = paymentUrl;
        this.nativeProductDtos = nativeProductDtos;
        this.inAppProductDtos = inAppProductDtos;
        this.operatorProductDtos = operatorProductDtos;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsResponse)) {
            return false;
        }
        SettingsResponse settingsResponse = (SettingsResponse) obj;
        // An empty list and a null list are not equal, because Intrinsics.areEqual calls equals
        // only when the first value is non-null and null matches only null.
        return Intrinsics.areEqual(this.paymentUrl, settingsResponse.paymentUrl) && Intrinsics.areEqual(this.nativeProductDtos, settingsResponse.nativeProductDtos) && Intrinsics.areEqual(this.inAppProductDtos, settingsResponse.inAppProductDtos) && Intrinsics.areEqual(this.operatorProductDtos, settingsResponse.operatorProductDtos);
    }

    public int hashCode() {
        String paymentUrl = this.paymentUrl;
        int i = 0;
        // A null list adds 0 while an empty list adds the List hash of 1, so the two also hash
        // apart.
        int result = (paymentUrl == null ? 0 : paymentUrl.hashCode()) * 31;
        List<NativeProductDto> nativeProducts = this.nativeProductDtos;
        result = (result + (nativeProducts == null ? 0 : nativeProducts.hashCode())) * 31;
        List<InAppProductDto> inAppProducts = this.inAppProductDtos;
        result = (result + (inAppProducts == null ? 0 : inAppProducts.hashCode())) * 31;
        List<OperatorProductDto> operatorProducts = this.operatorProductDtos;
        if (operatorProducts != null) {
            i = operatorProducts.hashCode();
        }
        return result + i;
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("SettingsResponse(paymentUrl=");
        sb.append(this.paymentUrl);
        sb.append(", nativeProductDtos=");
        sb.append(this.nativeProductDtos);
        sb.append(", inAppProductDtos=");
        sb.append(this.inAppProductDtos);
        sb.append(", operatorProductDtos=");
        return androidx.room.util.d_2.a(sb, this.operatorProductDtos, ')');
    }
}
