/*
 * Immutable value that records a stall as a LoggingStalledReason, a duration in milliseconds and
 * an integer id, with equality and hashing over all three fields.
 */
package player.logging;

import ru.yandex.video.player.impl.tracking.event.LoggingStalledReason;

public final class StalledState {
   public final LoggingStalledReason reason;
   public final long durationInMillis;
   public final int stalledId;

   public StalledState(LoggingStalledReason reason, long durationInMillis, int stalledId) {
      super();
      this.reason = reason;
      this.durationInMillis = durationInMillis;
      this.stalledId = stalledId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StalledState)) {
         return false;
      } else {
         StalledState otherState = (StalledState)other;
         // The reason is compared with != by reference, not with equals.
         if (this.reason != otherState.reason) {
            return false;
         } else if (this.durationInMillis != otherState.durationInMillis) {
            return false;
         } else {
            return this.stalledId == otherState.stalledId;
         }
      }
   }

   /**
    * Example: with duration 1500 and id 2 the result is ((h * 31) + 1500) * 31 + 2, where h is the
    * reason's hash; Long.hashCode returns the value itself for any non-negative value below 2^31.
    * The reason must be non-null, or this call throws.
    */
   public int hashCode() {
      int res = this.reason.hashCode() * 31;
      res = (res + Long.hashCode(this.durationInMillis)) * 31;
      return res + Integer.hashCode(this.stalledId);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("StalledState(reason=");
      builder.append(this.reason);
      builder.append(", durationInMillis=");
      builder.append(this.durationInMillis);
      builder.append(", stalledId=");
      builder.append(this.stalledId);
      builder.append(')');
      return builder.toString();
   }
}
