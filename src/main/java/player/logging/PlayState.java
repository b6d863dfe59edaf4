/*
 * Immutable value that pairs two flags, with equals, hashCode and toString defined over both
 * fields.
 */
package player.logging;

/**
 * Equality is field by field, so two instances with the same flags behave the same as map or set
 * keys.
 */
public final class PlayState {
   public final boolean willPlayWhenReady;
   public final boolean isLoading;

   public PlayState(boolean willPlayWhenReady, boolean isLoading) {
      this.willPlayWhenReady = willPlayWhenReady;
      this.isLoading = isLoading;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayState)) {
         return false;
      } else {
         PlayState otherState = (PlayState)other;
         if (this.willPlayWhenReady != otherState.willPlayWhenReady) {
            return false;
         } else {
            return this.isLoading == otherState.isLoading;
         }
      }
   }

   /**
    * The four flag combinations hash to 0, 1, 31 and 32, so none of them collide.
    */
   public int hashCode() {
      int res = this.willPlayWhenReady ? 1 : 0;
      res *= 31;
      return res + (this.isLoading ? 1 : 0);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("State(willPlayWhenReady=");
      builder.append(this.willPlayWhenReady);
      builder.append(", isLoading=");
      builder.append(this.isLoading);
      builder.append(')');
      return builder.toString();
   }
}
