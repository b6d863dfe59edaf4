/*
 * Converts between connect remote playables and the service's Playable protobuf message.
 * toPlayable splits the composite track id, maps the type through toPlayableType and fills a
 * builder, setting album id and cover only when present. unknownRemotePlayable goes the other way
 * for an unrecognised Playable: it logs it and builds an UNKNOWN remote playable.
 */
package app.connect;

import com.google.protobuf.StringValue;
import com.yandex.media.cyvitec.service.Playable;
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import logging.Logger;
import app.text2.StringUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectRemotePlayableKt {
    /**
     * Returns null for a null string or one StringUtils.isBlank accepts, otherwise the string
     * unchanged; "  " gives null and " a " stays " a ".
     */
    public static final String nullIfBlank(String str) {
        boolean z;
        if (str != null) {
            if (!StringUtils.isBlank(str)) {
                z = false;
                return z ? null : str;
            }
        }
        z = true;
        return z ? null : str;
    }

    /**
     * Name-for-name mapping, except that UNKNOWN becomes the protobuf's UNRECOGNIZED.
     */
    public static final Playable.PlayableType toPlayableType(final ConnectRemotePlayable.Type type) {
        Intrinsics.checkNotNullParameter(type, "<this>");

        final Playable.PlayableType type2;

        switch (type) {
            case TRACK:
                type2 = Playable.PlayableType.TRACK;
                break;

            case LOCAL_TRACK:
                type2 = Playable.PlayableType.LOCAL_TRACK;
                break;

            case INFINITE:
                type2 = Playable.PlayableType.INFINITE;
                break;

            case UNKNOWN:
                type2 = Playable.PlayableType.UNRECOGNIZED;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        return type2;
    }

    public static final Playable toPlayable(final ConnectRemotePlayable connectRemotePlayable) {
        Intrinsics.checkNotNullParameter(connectRemotePlayable, "<this>");

        final CompositeTrackId compositeId = connectRemotePlayable.getTrackId();

        final String playableId = compositeId.trackId;
        final String albumId = compositeId.albumId;

        final Playable.PlayableType playableType = ConnectRemotePlayableKt.toPlayableType(connectRemotePlayable.getType());
        final String from = connectRemotePlayable.getFrom();
        final String title = connectRemotePlayable.getTitle();
        final String extra = connectRemotePlayable.getExtra();

        // Id, type, from and title are required, while albumId and extra may be null and are
        // handled below.
        Intrinsics.checkNotNullParameter(playableId, "id");
        Intrinsics.checkNotNullParameter(playableType, "type");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(title, "title");

        final Playable.Builder builder = Playable.newBuilder();
        builder.setPlayableId(playableId);
        builder.setPlayableType(playableType);
        builder.setFrom(from);
        builder.setTitle(title);
        // Optional values are wrapped in StringValue; when absent the optional field stays unset.
        if (albumId != null) {
            final StringValue value = StringValue.of(albumId);
            builder.setAlbumIdOptional(value);
        }

        // The extra string is stored as the optional cover URL.
        if (extra != null) {
            final StringValue value = StringValue.of(extra);
            builder.setCoverUrlOptional(value);
        }

        return (Playable) builder.build();
    }

    public static final ConnectRemotePlayable unknownRemotePlayable(Playable playable, String from,
                                                                    String title, String albumId, String extra) {
        final String playableId = playable.getPlayableId();
        Logger.INSTANCE.d(Intrinsics.stringPlus("[connect] unknown playable of ", playable));
        // A null or empty playable id is replaced by "unknown-id-" plus the title, so title "Song"
        // gives "unknown-id-Song". That id is parsed together with albumId into the composite id,
        // and the type is always UNKNOWN.
        return new ConnectRemotePlayable(CompositeTrackId.CREATOR.parse(playableId == null || playableId.isEmpty()
                ? Intrinsics.stringPlus("unknown-id-", title) : playableId, albumId), ConnectRemotePlayable.Type.UNKNOWN, from, title, extra);
    }
}
