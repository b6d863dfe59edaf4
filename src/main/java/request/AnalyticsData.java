/*
 * Immutable value object describing where an action came from, which Gson sends as "source",
 * "page", "utm" and "kpId". It travels nested inside BundlePurchaseOrderRequest. equals compares
 * all four fields null-safely, and hashCode folds the same four in the same order, so equal
 * objects hash alike.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsData {
   @SerializedName("source")
   private final String source;
   @SerializedName("page")
   private final String page;
   @SerializedName("utm")
   private final String utm;
   /**
    * The id is a boxed Long so that it can be absent, and Gson leaves null fields out of the JSON
    * by default.
    */
   @SerializedName("kpId")
   private final Long kpId;

   public AnalyticsData(String source, String page, String utm, Long kpId) {
      this.source = source;
      this.page = page;
      this.utm = utm;
      this.kpId = kpId;
   }

   @Override
   public String toString() {
      return new StringBuilder("AnalyticsData(source=").append(this.source).append(", page=").append(this.page).append(", utm=").append(this.utm).append(", kpId=").append(this.kpId).append(")").toString();
   }

   @Override
   public int hashCode() {
      // source is hashed without a null check and must be non-null. page, utm and kpId each
      // contribute 0 when null.
      int sourceHash = this.source.hashCode();
      String value = this.page;
      int kpIdHash = 0;
      int pageHash;
      if (value == null) {
         pageHash = 0;
      } else {
         pageHash = value.hashCode();
      }

      value = this.utm;
      int utmHash;
      if (value == null) {
         utmHash = 0;
      } else {
         utmHash = value.hashCode();
      }

      Long kpId = this.kpId;
      if (kpId != null) {
         kpIdHash = kpId.hashCode();
      }

      // Standard fold with multiplier 31 and int wraparound. For example, hashes 1, 2, 0 and 3
      // give ((1*31+2)*31+0)*31+3 = 31716.
      return ((sourceHash * 31 + pageHash) * 31 + utmHash) * 31 + kpIdHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnalyticsData)) {
         return false;
      } else {
         AnalyticsData data = (AnalyticsData)other;
         if (!Intrinsics.areEqual(this.source, data.source)) {
            return false;
         } else if (!Intrinsics.areEqual(this.page, data.page)) {
            return false;
         } else if (!Intrinsics.areEqual(this.utm, data.utm)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.kpId, data.kpId);
         }
      }
   }
}
