/*
 * Maps the string ids of automatic playlists to constants, with UNKNOWN_TYPE as the fallback for
 * ids it does not recognise.
 */
package ru.yandex.music.data.playlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum AutoPlaylistType {

    PLAYLIST_OF_THE_DAY("playlistOfTheDay"),

    DEJAVU("neverHeard"),

    PREMIERE("recentTracks"),

    MISSED_LIKES("missedLikes"),

    PLAYLIST_WITH_ALICE("origin"),

    EDITORIAL("editorial"),

    UNKNOWN_TYPE("unknownType");

    @NonNull
    private final String mId;

    AutoPlaylistType( @NonNull final String id ) {
        mId = id;
    }

    @Nullable
    public static AutoPlaylistType fromId( @Nullable final String id ) {
        if( id == null ) {
            return null;
        }
        for( AutoPlaylistType type : values() ) {
            if( type.getId().equals(id) ) {
                return type;
            }
        }
        return UNKNOWN_TYPE;
    }

    @NonNull
    public String getId() {
        return mId;
    }
}
