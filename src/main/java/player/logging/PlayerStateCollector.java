/*
 * Builds a PlayerState2 snapshot from live queries to the player, time provider, volume provider
 * and the timer and bandwidth collaborators. It adds state that callers write into the public
 * mutable fields adType, retryCount, decoderCounter, stalledReason, playbackState and
 * lastPosition. snapshot may be called any number of times and writes none of the collector's
 * fields. Negative positions and durations reported by the player become null or 0. A missing
 * video or audio track leaves the derived track fields null.
 */
package player.logging;

import java.util.Iterator;

import kotlin.Pair;

import app.tracking.PlayerState2;
import ru.yandex.video.data.Size;
import ru.yandex.video.data.StalledReason;
import ru.yandex.video.data.VideoType;
import ru.yandex.video.player.DecoderCounter;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.impl.tracking.event.AudioTrack;
import ru.yandex.video.player.impl.tracking.event.PlaybackState;
import ru.yandex.video.player.impl.tracking.event.TrackingAdType;
import ru.yandex.video.player.impl.tracking.event.VideoTrack;
import ru.yandex.video.player.impl.utils.LimitedLinkedList;
import ru.yandex.video.player.impl.utils.TimeProvider;
import ru.yandex.video.player.tracks.CappingProvider;
import ru.yandex.video.player.tracks.Track;
import ru.yandex.video.player.tracks.TrackFormat;
import ru.yandex.video.player.tracks.TrackVariant;

public final class PlayerStateCollector {
   public final YandexPlayer<?> player;
   public final TimeProvider timeProvider;
   public final CommunicationPresenter timer;
   public final WatchedTimeProvider bandwidth;

   public final PlayerSettings2 volumeProvider;
   public TrackingAdType adType;
   public int retryCount;
   public DecoderCounter decoderCounter;
   public final LimitedLinkedList<Pair<Long, Long>> positionHistory;
   public StalledReason stalledReason;
   public PlaybackState playbackState;
   public Long lastPosition;

   public PlayerStateCollector(YandexPlayer<?> player, TimeProvider timeProvider, CommunicationPresenter timer, WatchedTimeProvider bandwidth, PlayerSettings2 systemMediaVolumeProvider) {
      super();
      this.player = player;
      this.timeProvider = timeProvider;
      this.timer = timer;
      this.bandwidth = bandwidth;
      this.volumeProvider = systemMediaVolumeProvider;
      this.positionHistory = new LimitedLinkedList<>(5);
      // playbackState reads PAUSE until a caller assigns another value.
      this.playbackState = PlaybackState.PAUSE;
   }

   /**
    * Each section asks the player for the video track again instead of reusing one result, so the
    * sections do not depend on one another.
    */
   public PlayerState2 snapshot() {
      Track videoTrack = this.player.getVideoTrack();
      TrackVariant selectedVariant = videoTrack == null ? null : videoTrack.getSelectedTrackVariant();
      Size capping;
      // The adaptive variant's provider supplies the capping, a fixed variant uses its own width
      // and height, and any other case or no track gives null.
      if (selectedVariant instanceof TrackVariant.Adaptive) {
         CappingProvider cappingProvider = ((TrackVariant.Adaptive)selectedVariant).getCappingProvider();
         capping = cappingProvider != null ? cappingProvider.getCapping() : null;
      } else if (selectedVariant instanceof TrackVariant.Variant) {
         TrackVariant.Variant fixedVariant = (TrackVariant.Variant)selectedVariant;
         capping = new Size(fixedVariant.getFormat().getWidth(), fixedVariant.getFormat().getHeight());
      } else {
         capping = null;
      }

      Track currentVideoTrack = this.player.getVideoTrack();
      // Stays null, not false, when there is no track or no selected variant.
      Boolean isAdaptive = null;
      if (currentVideoTrack != null) {
         TrackVariant currentVariant = currentVideoTrack.getSelectedTrackVariant();
         if (currentVariant != null) {
            isAdaptive = currentVariant instanceof TrackVariant.Adaptive;
         }
      }

      // available variant with the greatest height; on equal heights the first one is kept
      TrackVariant highestVariant = null;
      Track variantsTrack = this.player.getVideoTrack();
      if (variantsTrack != null) {
         Iterable availableVariants = variantsTrack.getAvailableTrackVariants();
         if (availableVariants != null) {
            Iterator iterator = availableVariants.iterator();
            // A single available variant is taken as it is. With more than one, adaptive variants
            // count as height 0, and a later variant replaces the best only when it is strictly
            // taller. Example: heights 720, adaptive, 1080, 1080 pick the first 1080.
            if (iterator.hasNext()) {
               Object best = iterator.next();
               if (iterator.hasNext()) {
                  TrackVariant firstVariant = (TrackVariant)best;
                  int bestHeight = firstVariant instanceof TrackVariant.Variant ? ((TrackVariant.Variant)firstVariant).getFormat().getHeight() : 0;
                  do {
                     Object candidate = iterator.next();
                     TrackVariant candidateVariant = (TrackVariant)candidate;
                     int height = candidateVariant instanceof TrackVariant.Variant ? ((TrackVariant.Variant)candidateVariant).getFormat().getHeight() : 0;
                     if (bestHeight < height) {
                        best = candidate;
                        bestHeight = height;
                     }
                  } while(iterator.hasNext());
               }

               highestVariant = (TrackVariant)best;
            }
         }
      }

      // When the tallest pick is not a fixed variant, as when every variant is adaptive and the
      // first is kept, maxVideoTrack stays null.
      TrackVariant.Variant highestFixedVariant = highestVariant instanceof TrackVariant.Variant ? (TrackVariant.Variant)highestVariant : null;
      VideoTrack maxVideoTrack;
      if (highestFixedVariant == null) {
         maxVideoTrack = null;
      } else {
         TrackFormat format = highestFixedVariant.getFormat();
         maxVideoTrack = new VideoTrack(format.getWidth(), format.getHeight(), format.getBitrate(), format.getDeepHD());
      }

      // This comes from the selected format, which can differ from the tallest available variant.
      Track selectedVideo = this.player.getVideoTrack();
      VideoTrack selectedVideoTrack = null;
      if (selectedVideo != null) {
         TrackFormat selectedFormat = selectedVideo.getSelectedTrackFormat();
         if (selectedFormat != null) {
            selectedVideoTrack = new VideoTrack(selectedFormat.getWidth(), selectedFormat.getHeight(), selectedFormat.getBitrate(), selectedFormat.getDeepHD());
         }
      }

      Track audio = this.player.getAudioTrack();
      AudioTrack audioTrack = null;
      if (audio != null) {
         TrackFormat audioFormat = audio.getSelectedTrackFormat();
         if (audioFormat != null) {
            audioTrack = new AudioTrack(audioFormat.getId(), audioFormat.getBitrate());
         }
      }

      // buffered length ahead of the playback position, 0 when either is unknown
      Number bufferedPosition = this.player.getBufferedPosition();
      // Any value of -1 or less counts as unknown. Example: buffered 12000 and position 9000 give
      // 3000.
      if (bufferedPosition.longValue() <= -1L) {
         bufferedPosition = null;
      }

      long bufferedAhead = 0L;
      if (bufferedPosition != null) {
         long buffered = bufferedPosition.longValue();
         Number playPosition = this.player.getPosition();
         if (playPosition.longValue() <= -1L) {
            playPosition = null;
         }

         if (playPosition != null) {
            bufferedAhead = buffered - playPosition.longValue();
         }
      }

      long currentTimeMillis = this.timeProvider.currentTimeMillis();
      TrackingAdType adType = this.adType;
      // Muted when either the system volume or the player volume is exactly 0.0, so a very low
      // nonzero volume counts as audible.
      boolean muted = this.volumeProvider.getVolume() == 0.0F || this.player.getVolume() == 0.0F;
      long watchedTime = this.bandwidth.getWatchedTime();
      Long rawPosition = this.player.getPosition();
      // 0 is kept here and only negative values become null, the same cutoff as used above.
      Long position = rawPosition.longValue() > -1L ? rawPosition : null;
      Long rawWindowDuration = this.player.getAvailableWindowDuration();
      Long windowDuration = rawWindowDuration.longValue() > -1L ? rawWindowDuration : null;
      VideoType videoType = this.player.getVideoType();
      int retryCount = this.retryCount;
      long time = this.timer.getTime();
      DecoderCounter droppedCounter = this.decoderCounter;
      // Without a decoder counter both frame counts are null rather than 0.
      Integer droppedFrames = droppedCounter == null ? null : Integer.valueOf(droppedCounter.getDroppedFrames());
      DecoderCounter shownCounter = this.decoderCounter;
      Integer shownFrames = shownCounter == null ? null : Integer.valueOf(shownCounter.getShownFrames());
      PlaybackState playbackState = this.playbackState;
      Long lastPosition = this.lastPosition;
      Long rawLiveOffset = this.player.getLiveOffset();
      // Only that exact constant is replaced by null; every other value, including other
      // negatives, passes through.
      Long liveOffset = rawLiveOffset.longValue() != -9223372036854775807L ? rawLiveOffset : null;
      boolean inLive = this.player.isInLive();
      StalledReason stalledReason = this.stalledReason;
      // The argument order must match the PlayerState2 constructor; several neighbouring arguments
      // share types such as Long, Integer and VideoTrack, so a swap would still compile.
      return new PlayerState2(currentTimeMillis, adType, muted, watchedTime, position, bufferedAhead, windowDuration, selectedVideoTrack, maxVideoTrack, capping, videoType, isAdaptive, retryCount, time, droppedFrames, shownFrames, playbackState, audioTrack, lastPosition, liveOffset, inLive, stalledReason);
   }
}
