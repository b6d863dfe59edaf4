/*
 * Immutable description of a promotion discount, nested by BundlePurchaseOrderRequest under
 * "promotionDiscount". Gson writes the fields as "billingProductId", "blockId", "promoId" and
 * "promotionReasonTo", the last taken from the reason field. equals compares the four fields in
 * declaration order, and hashCode mixes the same four. This lets a discount serve as a key and
 * feed into the enclosing request's hash.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.content.PromotionReason;

public final class BundleDiscount {
   @SerializedName("billingProductId")
   private final String billingProductId;
   @SerializedName("blockId")
   private final String blockId;
   @SerializedName("promoId")
   private final String promoId;
   /**
    * The JSON key differs from the field name, so changing the annotation alters the wire format
    * without touching Java callers.
    */
   @SerializedName("promotionReasonTo")
   private final PromotionReason reason;

   public BundleDiscount(String billingProductId, String blockId, String promoId, PromotionReason reason) {
      this.billingProductId = billingProductId;
      this.blockId = blockId;
      this.promoId = promoId;
      this.reason = reason;
   }

   @Override
   public String toString() {
      String billingProductId = this.billingProductId;
      String blockId = this.blockId;
      String promoId = this.promoId;
      PromotionReason reason = this.reason;
      StringBuilder builder = new StringBuilder("BundleDiscount(billingProductId=").append(billingProductId).append(", blockId=").append(blockId).append(", promoId=");
      builder.append(promoId);
      builder.append(", reason=");
      builder.append(reason);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // billingProductId and reason are hashed without null checks and must be set. blockId and
      // promoId fall back to 0 when null.
      int billingProductIdHash = this.billingProductId.hashCode();
      String value = this.blockId;
      int promoIdHash = 0;
      int blockIdHash;
      if (value == null) {
         blockIdHash = 0;
      } else {
         blockIdHash = value.hashCode();
      }

      value = this.promoId;
      if (value != null) {
         promoIdHash = value.hashCode();
      }

      // Four-field fold with multiplier 31, with reason last. For example, hashes 1, 0, 0 and 2
      // give ((1*31+0)*31+0)*31+2 = 29793.
      return ((billingProductIdHash * 31 + blockIdHash) * 31 + promoIdHash) * 31 + this.reason.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BundleDiscount)) {
         return false;
      } else {
         BundleDiscount discount = (BundleDiscount)other;
         if (!Intrinsics.areEqual(this.billingProductId, discount.billingProductId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.blockId, discount.blockId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.promoId, discount.promoId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.reason, discount.reason);
         }
      }
   }
}
