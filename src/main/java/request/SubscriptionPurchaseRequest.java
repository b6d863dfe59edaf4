package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a subscription order; the order's terms go in the query, the body carries where it came
 * from.
 */
public final class SubscriptionPurchaseRequest {
   @SerializedName("analyticsData")
   private final AnalyticsData analyticsData;

   public SubscriptionPurchaseRequest(AnalyticsData analyticsData) {
      this.analyticsData = analyticsData;
   }
}
