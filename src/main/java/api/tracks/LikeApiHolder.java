/*
 * Wraps a TrackLikeApi, rejecting null at construction, so it can be passed around as one object.
 */
package api.tracks;

import kotlin.jvm.internal.Intrinsics;

public final class LikeApiHolder {
   public final TrackLikeApi api;

   public LikeApiHolder(TrackLikeApi api) {
      Intrinsics.checkNotNullParameter(api, "api");
      this.api = api;
   }
}
