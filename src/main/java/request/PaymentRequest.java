/*
 * Immutable request body that refers to a purchase by id. It also carries a service id, an
 * optional payment method id, an optional return path, a template tag and a boolean flag. Gson
 * writes several fields under other keys: paymentCardId as "paymethodId", redirectUrl as
 * "returnPath" and hideBindCard as "hide_bind_card". equals and hashCode cover all six fields in
 * declaration order, so equal requests hash alike.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequest {
   @SerializedName("serviceId")
   private final int serviceId;
   @SerializedName("purchaseId")
   private final String purchaseId;
   @SerializedName("paymethodId")
   private final String paymentCardId;
   @SerializedName("returnPath")
   private final String redirectUrl;
   @SerializedName("templateTag")
   private final String templateTag;
   /**
    * As a primitive, the flag is always present in the JSON, as either true or false.
    */
   @SerializedName("hide_bind_card")
   private final boolean hideBindCard;

   public PaymentRequest(int serviceId, String purchaseId, String paymentCardId, String redirectUrl, String templateTag, boolean hideBindCard) {
      this.serviceId = serviceId;
      this.purchaseId = purchaseId;
      this.paymentCardId = paymentCardId;
      this.redirectUrl = redirectUrl;
      this.templateTag = templateTag;
      this.hideBindCard = hideBindCard;
   }

   @Override
   public String toString() {
      int serviceId = this.serviceId;
      String purchaseId = this.purchaseId;
      String paymentCardId = this.paymentCardId;
      String redirectUrl = this.redirectUrl;
      String templateTag = this.templateTag;
      boolean hideBindCard = this.hideBindCard;
      StringBuilder builder = new StringBuilder();
      builder.append("PaymentRequest(serviceId=");
      builder.append(serviceId);
      builder.append(", purchaseId=");
      builder.append(purchaseId);
      builder.append(", paymentCardId=");
      builder.append(paymentCardId);
      builder.append(", redirectUrl=");
      builder.append(redirectUrl);
      builder.append(", templateTag=");
      builder.append(templateTag);
      builder.append(", hideBindCard=");
      builder.append(hideBindCard);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      int serviceId = this.serviceId;
      // purchaseId and templateTag are hashed unguarded and must be non-null. paymentCardId and
      // redirectUrl add 0 when null.
      int purchaseIdHash = this.purchaseId.hashCode();
      String value = this.paymentCardId;
      int redirectUrlHash = 0;
      int paymentCardIdHash;
      if (value == null) {
         paymentCardIdHash = 0;
      } else {
         paymentCardIdHash = value.hashCode();
      }

      value = this.redirectUrl;
      if (value != null) {
         redirectUrlHash = value.hashCode();
      }

      // The first five fields are folded, then the result is multiplied by 31 once more to make
      // room for the boolean.
      int result = ((((serviceId * 31 + purchaseIdHash) * 31 + paymentCardIdHash) * 31 + redirectUrlHash) * 31 + this.templateTag.hashCode()) * 31;
      // true contributes 1 and false 0, so two requests that differ only in hideBindCard have
      // hashes exactly one apart.
      int hideBindCardHash = this.hideBindCard ? 1 : 0;

      return result + hideBindCardHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentRequest)) {
         return false;
      } else {
         PaymentRequest request = (PaymentRequest)other;
         if (this.serviceId != request.serviceId) {
            return false;
         } else if (!Intrinsics.areEqual(this.purchaseId, request.purchaseId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paymentCardId, request.paymentCardId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.redirectUrl, request.redirectUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.templateTag, request.templateTag)) {
            return false;
         } else {
            return this.hideBindCard == request.hideBindCard;
         }
      }
   }
}
