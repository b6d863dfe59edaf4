/*
 * Holds five strings for a payment-blocked stub: a title and subtitle for content, a title and
 * subtitle for subscription, and an OK button text. Gson fills them from the JSON keys named in
 * @SerializedName, absent keys leave them null, and the getters return them unchanged. equals,
 * hashCode and toString read the same five fields in the same order, so objects that are equal
 * also give equal hash codes.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentBlockedStubSettings {

    @SerializedName("paymentBlockedContentTitle")
    private final String paymentBlockedContentTitle = null;

    @SerializedName("paymentBlockedContentSubtitle")
    private final String paymentBlockedContentSubtitle = null;

    @SerializedName("paymentBlockedSubscriptionTitle")
    private final String paymentBlockedSubscriptionTitle = null;

    @SerializedName("paymentBlockedSubscriptionSubtitle")
    private final String paymentBlockedSubscriptionSubtitle = null;

    @SerializedName("paymentBlockedOkButtonText")
    private final String paymentBlockedOkButtonText = null;

    public final String getPaymentBlockedContentSubtitle() {
        return this.paymentBlockedContentSubtitle;
    }

    public final String getPaymentBlockedContentTitle() {
        return this.paymentBlockedContentTitle;
    }

    public final String getPaymentBlockedOkButtonText() {
        return this.paymentBlockedOkButtonText;
    }

    public final String getPaymentBlockedSubscriptionSubtitle() {
        return this.paymentBlockedSubscriptionSubtitle;
    }

    public final String getPaymentBlockedSubscriptionTitle() {
        return this.paymentBlockedSubscriptionTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentBlockedStubSettings)) {
            return false;
        }
        PaymentBlockedStubSettings paymentBlockedStubSettings = (PaymentBlockedStubSettings) obj;
        // The chain stops at the first differing field; each comparison is null-aware, so two
        // objects whose fields are all null are equal.
        if (!Intrinsics.areEqual(this.paymentBlockedContentTitle, paymentBlockedStubSettings.paymentBlockedContentTitle) || !Intrinsics.areEqual(this.paymentBlockedContentSubtitle, paymentBlockedStubSettings.paymentBlockedContentSubtitle) || !Intrinsics.areEqual(this.paymentBlockedSubscriptionTitle, paymentBlockedStubSettings.paymentBlockedSubscriptionTitle) || !Intrinsics.areEqual(this.paymentBlockedSubscriptionSubtitle, paymentBlockedStubSettings.paymentBlockedSubscriptionSubtitle) || !Intrinsics.areEqual(this.paymentBlockedOkButtonText, paymentBlockedStubSettings.paymentBlockedOkButtonText)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, so an unfilled object still lists every field name.
        return "PaymentBlockedStubSettings(paymentBlockedContentTitle=" + this.paymentBlockedContentTitle + ", paymentBlockedContentSubtitle=" + this.paymentBlockedContentSubtitle + ", paymentBlockedSubscriptionTitle=" + this.paymentBlockedSubscriptionTitle + ", paymentBlockedSubscriptionSubtitle=" + this.paymentBlockedSubscriptionSubtitle + ", paymentBlockedOkButtonText=" + this.paymentBlockedOkButtonText + ")";
    }

    @Override
    public int hashCode() {
        String paymentBlockedContentTitle = this.paymentBlockedContentTitle;
        // i stays 0 when the last field is null, and it is added after the final multiply, so the
        // last field is the only one not scaled by 31.
        int i = 0;
        // Each step is h = (h + fieldHash) * 31 with null as 0; if only
        // paymentBlockedContentSubtitle is set and its hash is 2, the steps give 62, 1922, then
        // 59582, which is returned as is.
        int hashCode = (paymentBlockedContentTitle == null ? 0 : paymentBlockedContentTitle.hashCode()) * 31;
        String paymentBlockedContentSubtitle = this.paymentBlockedContentSubtitle;
        int hashCode2 = (hashCode + (paymentBlockedContentSubtitle == null ? 0 : paymentBlockedContentSubtitle.hashCode())) * 31;
        String paymentBlockedSubscriptionTitle = this.paymentBlockedSubscriptionTitle;
        int hashCode3 = (hashCode2 + (paymentBlockedSubscriptionTitle == null ? 0 : paymentBlockedSubscriptionTitle.hashCode())) * 31;
        String paymentBlockedSubscriptionSubtitle = this.paymentBlockedSubscriptionSubtitle;
        int hashCode4 = (hashCode3 + (paymentBlockedSubscriptionSubtitle == null ? 0 : paymentBlockedSubscriptionSubtitle.hashCode())) * 31;
        String paymentBlockedOkButtonText = this.paymentBlockedOkButtonText;
        if (paymentBlockedOkButtonText != null) {
            i = paymentBlockedOkButtonText.hashCode();
        }
        return hashCode4 + i;
    }
}
