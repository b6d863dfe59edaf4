/*
 * Immutable request body that orders a bundle purchase for one piece of content. It combines
 * service and product ids, a monetization model, a BundleDiscount, a template tag and optional
 * AnalyticsData. Gson serializes it together with the nested objects, so equals and hashCode
 * recurse into BundleDiscount and AnalyticsData. Both methods visit the seven fields in
 * declaration order, which keeps equal requests producing equal hashes.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BundlePurchaseOrderRequest {
   @SerializedName("serviceId")
   private final int serviceId;
   /**
    * Sent under "contentId" although the Java field is filmId, so the JSON has no "filmId" key.
    */
   @SerializedName("contentId")
   private final String filmId;
   @SerializedName("monetizationModel")
   private final String monetizationModel;
   @SerializedName("productId")
   private final int productId;
   /**
    * Nested object serialized under "promotionDiscount". Its own equals and hashCode decide how
    * two discounts compare here.
    */
   @SerializedName("promotionDiscount")
   private final BundleDiscount discount;
   @SerializedName("templateTag")
   private final String templateTag;
   @SerializedName("analyticsData")
   private final AnalyticsData analyticsData;

   public BundlePurchaseOrderRequest(int serviceId, String filmId, String monetizationModel, int productId, BundleDiscount discount, String templateTag, AnalyticsData analyticsData) {
      this.serviceId = serviceId;
      this.filmId = filmId;
      this.monetizationModel = monetizationModel;
      this.productId = productId;
      this.discount = discount;
      this.templateTag = templateTag;
      this.analyticsData = analyticsData;
   }

   @Override
   public String toString() {
      return "BundlePurchaseOrderRequest(serviceId=" + this.serviceId + ", filmId=" + this.filmId + ", monetizationModel=" + this.monetizationModel + ", productId=" + this.productId + ", discount=" + this.discount + ", templateTag=" + this.templateTag + ", analyticsData=" + this.analyticsData + ")";
   }

   @Override
   public int hashCode() {
      // The two int fields enter the hash as raw values. Every other field except analyticsData is
      // hashed unguarded and must be non-null.
      int serviceId = this.serviceId;
      int filmIdHash = this.filmId.hashCode();
      int monetizationModelHash = this.monetizationModel.hashCode();
      int productId = this.productId;
      int discountHash = this.discount.hashCode();
      int templateTagHash = this.templateTag.hashCode();
      AnalyticsData analyticsData = this.analyticsData;
      int analyticsDataHash;
      if (analyticsData == null) {
         analyticsDataHash = 0;
      } else {
         analyticsDataHash = analyticsData.hashCode();
      }

      // Seven-step fold with multiplier 31 that may wrap around int. A missing analyticsData adds
      // 0, the same as analytics whose hash is 0.
      return (((((serviceId * 31 + filmIdHash) * 31 + monetizationModelHash) * 31 + productId) * 31 + discountHash) * 31 + templateTagHash) * 31 + analyticsDataHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BundlePurchaseOrderRequest)) {
         return false;
      } else {
         BundlePurchaseOrderRequest request = (BundlePurchaseOrderRequest)other;
         // Cheap int checks sit between the string checks in declaration order, and the first
         // mismatch returns false.
         if (this.serviceId != request.serviceId) {
            return false;
         } else if (!Intrinsics.areEqual(this.filmId, request.filmId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.monetizationModel, request.monetizationModel)) {
            return false;
         } else if (this.productId != request.productId) {
            return false;
         } else if (!Intrinsics.areEqual(this.discount, request.discount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.templateTag, request.templateTag)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.analyticsData, request.analyticsData);
         }
      }
   }
}
