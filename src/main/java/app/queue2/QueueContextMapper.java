/*
 * Converts queue contexts between the transfer form, whose type is a lowercase string, and the
 * unified form, whose type is an enum. Both directions use the same thirteen name pairs, so a
 * context mapped to the transfer form maps back to the same type. The id and description are
 * passed through as they are.
 */
package app.queue2;

import com.yandex.music.shared.unified.playback.data.UnifiedQueueContext;

import app.queue3.QueueContextDto;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class QueueContextMapper {

  /**
   * Returns null rather than throwing when the type string is null or unrecognized, so callers
   * must check the result. Matching is exact and case-sensitive, so "Album" or "meta_tag" yield
   * null.
   */
  public static final UnifiedQueueContext toQueueContext(QueueContextDto queueContextDto) {
    UnifiedQueueContext queueContext;
    UnifiedQueueContext.Type type;
    String typeName = queueContextDto.type;
    if (typeName != null) {
      switch (typeName) {
        case "album":
          type = UnifiedQueueContext.Type.ALBUM;
          break;
        case "various":
          type = UnifiedQueueContext.Type.VARIOUS;
          break;
        case "search":
          type = UnifiedQueueContext.Type.SEARCH;
          break;
        case "my_music":
          type = UnifiedQueueContext.Type.MY_MUSIC;
          break;
        // The transfer name has no underscore here, unlike the enum constant META_TAG.
        case "metatag":
          type = UnifiedQueueContext.Type.META_TAG;
          break;
        case "cached":
          type = UnifiedQueueContext.Type.CACHED;
          break;
        case "artist":
          type = UnifiedQueueContext.Type.ARTIST;
          break;
        case "unavailable":
          type = UnifiedQueueContext.Type.UNAVAILABLE;
          break;
        case "chart":
          type = UnifiedQueueContext.Type.CHART;
          break;
        case "radio":
          type = UnifiedQueueContext.Type.RADIO;
          break;
        case "feed_event":
          type = UnifiedQueueContext.Type.FEED_EVENT;
          break;
        case "genre_top":
          type = UnifiedQueueContext.Type.GENRE_TOP;
          break;
        case "playlist":
          type = UnifiedQueueContext.Type.PLAYLIST;
          break;
        default:
          return null;
      }
      // Only the type is translated; the id and description pass through unchanged.
      queueContext = new UnifiedQueueContext(type, queueContextDto.id, queueContextDto.description);
    } else {
      queueContext = null;
    }
    return queueContext;
  }

  /**
   * Unlike toQueueContext, this direction never returns null: a non-null context yields either a
   * DTO with a known name or an exception.
   */
  public static final QueueContextDto toDto(UnifiedQueueContext unifiedQueueContext) {
    Intrinsics.checkNotNullParameter(unifiedQueueContext, "<this>");
    String typeName;
    UnifiedQueueContext.Type type = unifiedQueueContext.getType();
    // The switch covers every type that the reverse mapping accepts; a type outside these thirteen
    // throws NoWhenBranchMatchedException instead of producing a name.
    Intrinsics.checkNotNullParameter(type, "<this>");

    switch (type) {
      case ALBUM:
        typeName = "album";
        break;
      case PLAYLIST:
        typeName = "playlist";
        break;
      case ARTIST:
        typeName = "artist";
        break;
      case RADIO:
        typeName = "radio";
        break;
      case FEED_EVENT:
        typeName = "feed_event";
        break;
      case GENRE_TOP:
        typeName = "genre_top";
        break;
      case SEARCH:
        typeName = "search";
        break;
      case CACHED:
        typeName = "cached";
        break;
      case MY_MUSIC:
        typeName = "my_music";
        break;
      case META_TAG:
        typeName = "metatag";
        break;
      case VARIOUS:
        typeName = "various";
        break;
      case CHART:
        typeName = "chart";
        break;
      case UNAVAILABLE:
        typeName = "unavailable";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return new QueueContextDto(typeName, unifiedQueueContext.getId(), unifiedQueueContext.getDescription());
  }
}
