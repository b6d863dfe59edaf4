/*
 * Turns a parsed queue DTO into a unified queue: a station queue for radio contexts and a common
 * track queue for the other listed contexts. The context is first mapped by QueueContextMapper. A
 * missing context, a missing id or a missing required track field fails with a parse exception. An
 * unknown context is logged, and a radio queue without from or a queue without tracks is reported;
 * each of these three yields null.
 */
package app.queue2;

import com.yandex.music.shared.jsonparsing.ParseException;
import com.yandex.music.shared.unified.playback.data.UnifiedQueueContext;
import com.yandex.music.shared.unified.playback.remote.converters.FromDtoTracksMissingMessage;
import com.yandex.music.shared.unified.playback.remote.converters.FromDtoIndexMessage;
import com.yandex.music.shared.unified.playback.remote.converters.StationQueueFromMissingMessage;

import app.di2.ViewUtilsKt;
import app.music.util.ParseExceptions;
import app.queue3.QueueContextDto;
import app.queue3.QueueDto;
import app.queue3.QueueTrackDto;
import app.utils.SecurityUtilsKt;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import playback.queue.UnifiedQueue;
import playback.queue.UnifiedQueueTrack;

import logging.Logger;

public final class QueueConverter {

  public static final UnifiedQueue toQueue(QueueDto queueDto) throws ParseException {
    Intrinsics.checkNotNullParameter(queueDto, "<this>");
    QueueContextDto queueContextDto = queueDto.context;
    UnifiedQueue unifiedQueue = null;
    if (queueContextDto == null) {
      throw ParseExceptions.newParseException("context should not be null", null, 2);
    }
    // A context whose type string is unknown gives null here, and the whole queue is dropped with
    // a log entry rather than an exception.
    UnifiedQueueContext queueContext = QueueContextMapper.toQueueContext(queueContextDto);
    if (queueContext == null) {
      Logger.tree.d(Intrinsics.stringPlus("unknown queue context ", queueDto.context));
      return null;
    }
    switch (queueContext.getType()) {
      case RADIO: {
        String from = queueDto.from;
        if (from == null) {
          ViewUtilsKt.reportFailure(new StationQueueFromMissingMessage());
        }
        // Without from, the failure is reported and the switch exits with unifiedQueue still null,
        // so the method returns null and the id check below is not reached.
        if (from == null) {
          break;
        }
        String id = queueDto.id;
        if (id == null) {
          throw ParseExceptions.newParseException("StationQueue.id should not be null", null, 2);
        }
        unifiedQueue = new UnifiedQueue.StationQueue(id, queueContext, from);
        break;
      }
      case ALBUM:
      case PLAYLIST:
      case ARTIST:
      case FEED_EVENT:
      case GENRE_TOP:
      case SEARCH:
      case CACHED:
      case MY_MUSIC:
      case META_TAG:
      case VARIOUS:
      case CHART:
      case UNAVAILABLE: {
        List<QueueTrackDto> tracks = queueDto.tracks;
        if (tracks == null) {
          ViewUtilsKt.reportFailure(new FromDtoTracksMissingMessage());
        }
        if (tracks == null) {
          break;
        }
        Integer currentTrackIndex = queueDto.currentTrackIndex;
        int index;
        // A missing index becomes -1, which always fails the range check below, so it is reported
        // and then clamped.
        if (currentTrackIndex == null) {
          index = -1;
        } else {
          index = currentTrackIndex;
        }
        boolean inRange = index >= 0 && index < tracks.size();
        if (!inRange) {
          // An out-of-range index is reported and clamped into the track list.
          ViewUtilsKt.reportFailure(new FromDtoIndexMessage(index, tracks));
          // Math.max keeps the upper bound at 0 or more, so even an empty track list, where no
          // index is in range, gets a bound range of 0 to 0.
          index = SecurityUtilsKt.coerceIn(index, 0, Math.max(0, SecurityUtilsKt.lastIndex(tracks)));
        }
        // The id is checked only after the index handling, so a queue with both a bad index and no
        // id is reported before it throws.
        String id = queueDto.id;
        if (id == null) {
          throw ParseExceptions.newParseException("CommonQueue.id  should not be null", null, 2);
        }
        ArrayList<UnifiedQueueTrack> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
        // Tracks are converted in order, and the first track with no trackId or no from aborts the
        // whole queue with a parse exception; albumId is passed on without a check.
        for (QueueTrackDto queueTrackDto : tracks) {
          Intrinsics.checkNotNullParameter(queueTrackDto, "<this>");
          String trackId = queueTrackDto.trackId;
          if (trackId == null) {
            throw ParseExceptions.newParseException("trackId should not be null", null, 2);
          }
          String albumId = queueTrackDto.albumId;
          String from = queueTrackDto.from;
          if (from == null) {
            throw ParseExceptions.newParseException("from should not be null", null, 2);
          }
          Number positionSec = queueTrackDto.positionSec;
          // Seconds become whole milliseconds by rounding: 12.3456 s gives 12345.6 and so 12346
          // ms. A missing position stays null.
          Long positionMs = positionSec == null ? null : Long.valueOf(MathKt.roundToLong(positionSec.doubleValue() * 1000));
          list.add(new UnifiedQueueTrack(trackId, albumId, from, positionMs));
        }
        unifiedQueue = new UnifiedQueue.CommonQueue(id, queueContext, list, index);
        break;
      }
      default:
        throw new NoWhenBranchMatchedException();
    }
    return unifiedQueue;
  }
}
