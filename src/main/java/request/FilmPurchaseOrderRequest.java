/*
 * Immutable request body that orders a single film. It carries service and product ids, a
 * monetization model, an optional in-app product string and an optional price. Gson writes every
 * field under its own name. equals and hashCode cover all six fields in the same order, so equal
 * requests hash alike.
 */
package request;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FilmPurchaseOrderRequest {
   @SerializedName("serviceId")
   private final int serviceId;
   @SerializedName("filmId")
   private final String filmId;
   @SerializedName("monetizationModel")
   private final String monetizationModel;
   @SerializedName("productId")
   private final int productId;
   @SerializedName("inAppProduct")
   private final String inAppProduct;
   /**
    * BigDecimal.equals compares both value and scale, so prices 1.0 and 1.00 make two otherwise
    * identical requests unequal.
    */
   @SerializedName("price")
   private final BigDecimal price;

   public FilmPurchaseOrderRequest(int serviceId, String filmId, String monetizationModel, int productId, String inAppProduct, BigDecimal price) {
      this.serviceId = serviceId;
      this.filmId = filmId;
      this.monetizationModel = monetizationModel;
      this.productId = productId;
      this.inAppProduct = inAppProduct;
      this.price = price;
   }

   @Override
   public String toString() {
      return "FilmPurchaseOrderRequest(serviceId=" + this.serviceId + ", filmId=" + this.filmId + ", monetizationModel=" + this.monetizationModel + ", productId=" + this.productId + ", inAppProduct=" + this.inAppProduct + ", price=" + this.price + ")";
   }

   @Override
   public int hashCode() {
      // filmId and monetizationModel are hashed unguarded and must be non-null. inAppProduct and
      // price add 0 when null.
      int serviceId = this.serviceId;
      int filmIdHash = this.filmId.hashCode();
      int monetizationModelHash = this.monetizationModel.hashCode();
      int productId = this.productId;
      int priceHash = 0;
      int inAppProductHash;
      if (this.inAppProduct == null) {
         inAppProductHash = 0;
      } else {
         inAppProductHash = this.inAppProduct.hashCode();
      }

      BigDecimal price = this.price;
      if (price != null) {
         priceHash = price.hashCode();
      }

      // Six-field fold with multiplier 31 and silent int wraparound. For example, serviceId 1 with
      // every other hash 0 gives 31^5 = 28629151.
      return ((((serviceId * 31 + filmIdHash) * 31 + monetizationModelHash) * 31 + productId) * 31 + inAppProductHash) * 31 + priceHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FilmPurchaseOrderRequest)) {
         return false;
      } else {
         FilmPurchaseOrderRequest request = (FilmPurchaseOrderRequest)other;
         if (this.serviceId != request.serviceId) {
            return false;
         } else if (!Intrinsics.areEqual(this.filmId, request.filmId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.monetizationModel, request.monetizationModel)) {
            return false;
         } else if (this.productId != request.productId) {
            return false;
         } else if (!Intrinsics.areEqual(this.inAppProduct, request.inAppProduct)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.price, request.price);
         }
      }
   }
}
