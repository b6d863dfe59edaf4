/*
 * Immutable record of one auto-renewing subscription with six nullable fields, compared, hashed
 * and printed field by field in constructor order. expirationDate is kept as a raw string, so no
 * date parsing or ordering happens here.
 */
package billing.dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class AutoRenewableSubscriptionDto {
    public final String expirationDate;
    public final Boolean finished;
    public final String id;
    /**
     * Boxed, so a missing order id stays null; equals compares it by value through
     * Intrinsics.areEqual, not by Integer identity.
     */
    public final Integer orderId;
    public final String vendor;
    public final String vendorHelpUrl;

    public AutoRenewableSubscriptionDto(String expirationDate, String vendor, String vendorHelpUrl, Boolean finished, Integer orderId, String id) {
        this.expirationDate = expirationDate;
        this.vendor = vendor;
        this.vendorHelpUrl = vendorHelpUrl;
        this.finished = finished;
        this.orderId = orderId;
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoRenewableSubscriptionDto)) {
            return false;
        }
        AutoRenewableSubscriptionDto autoRenewableSubscriptionDto = (AutoRenewableSubscriptionDto) obj;
        // All six fields must match under null-tolerant equality; strings compare by exact
        // content, so two dates written in different formats differ.
        return Intrinsics.areEqual(this.expirationDate, autoRenewableSubscriptionDto.expirationDate) && Intrinsics.areEqual(this.vendor, autoRenewableSubscriptionDto.vendor) && Intrinsics.areEqual(this.vendorHelpUrl, autoRenewableSubscriptionDto.vendorHelpUrl) && Intrinsics.areEqual(this.finished, autoRenewableSubscriptionDto.finished) && Intrinsics.areEqual(this.orderId, autoRenewableSubscriptionDto.orderId) && Intrinsics.areEqual(this.id, autoRenewableSubscriptionDto.id);
    }

    public int hashCode() {
        String expirationDate = this.expirationDate;
        int i = 0;
        // Worked case: only orderId set to 7 gives 7 times 31, which is 217, since id is added
        // last with no multiply and contributes 0 when null.
        int result = (expirationDate == null ? 0 : expirationDate.hashCode()) * 31;
        String vendor = this.vendor;
        result = (result + (vendor == null ? 0 : vendor.hashCode())) * 31;
        String vendorHelpUrl = this.vendorHelpUrl;
        result = (result + (vendorHelpUrl == null ? 0 : vendorHelpUrl.hashCode())) * 31;
        Boolean finished = this.finished;
        result = (result + (finished == null ? 0 : finished.hashCode())) * 31;
        Integer orderId = this.orderId;
        result = (result + (orderId == null ? 0 : orderId.hashCode())) * 31;
        String id = this.id;
        if (id != null) {
            i = id.hashCode();
        }
        return result + i;
    }

    public String toString() {
        // Fields before id are appended with StringBuilder.append, which writes a null as the text
        // null; id and the closing parenthesis go through TextUtils2.appendWithSeparator.
        StringBuilder sb = StringBuilderFactory.create("AutoRenewableSubscriptionDto(expirationDate=");
        sb.append(this.expirationDate);
        sb.append(", vendor=");
        sb.append(this.vendor);
        sb.append(", vendorHelpUrl=");
        sb.append(this.vendorHelpUrl);
        sb.append(", finished=");
        sb.append(this.finished);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", id=");
        return TextUtils2.appendWithSeparator(sb, this.id, ')');
    }
}
