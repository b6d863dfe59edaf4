/*
 * Declares like tracking per track: querying like state and availability, requesting a like, and
 * registering track-scoped and global listeners. The like, dislike and clear defaults forward
 * their arguments unchanged to requestLike, addIxriDexListener and removeIxriDexListener
 * respectively, so implementers supply only the abstract methods.
 */
package music.like;

import com.yandex.music.sdk.api.ixridex.IxriDexEventListener;
import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener;
import com.yandex.music.sdk.api.media.data.Track;

public interface LikeController {
   void addIxriDexListener(Track track, IxriDexEventListener listener);

   void addLikeUpdateListener(LikeUpdateEventListener listener);

   boolean isLiked(Track track);

   boolean isLikeAvailable(Track track);

   void removeIxriDexListener(Track track, IxriDexEventListener listener);

   void removeLikeUpdateListener(LikeUpdateEventListener listener);

   void requestLike(Track track, IxriDexEventListener listener);

   default void like(Track track, IxriDexEventListener listener) {
      requestLike(track, listener);
   }

   default void dislike(Track track, IxriDexEventListener listener) {
      addIxriDexListener(track, listener);
   }

   /** Takes back a like or a dislike. */
   default void clear(Track track, IxriDexEventListener listener) {
      removeIxriDexListener(track, listener);
   }
}
