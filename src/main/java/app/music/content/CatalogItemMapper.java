/*
 * Turns catalog entities into content items for a row, tagging each item's playback request with
 * the source string given at construction. Each visit reads the id, title and a 400-size cover
 * from the underlying SDK object. It then builds a ContentBundle through
 * ContentMappers.REQUEST_BUILDER, marks it to start playing, and wraps it together with the
 * original entity. Tracks produce no item.
 */
package app.music.content;

import content.EntityVisitor;

import com.yandex.music.sdk.api.media.data.Album;
import com.yandex.music.sdk.api.media.data.ArtistPreview;
import com.yandex.music.sdk.api.media.data.Playlist;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAlbumEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexArtistEntity;

import java.util.Objects;

import bundle.ContentBundle;

import content.AlbumEntity;
import content.ArtistEntity;
import content.PlaylistEntity;
import content.TrackEntity;

public final class CatalogItemMapper implements EntityVisitor<MediaItem.ContentItem> {
    /**
     * Source tag written into every request this mapper builds; it is checked non-null on each
     * visit, not at construction.
     */
    public final String from;

    public CatalogItemMapper(String from) {
        this.from = from;
    }

    @Override
    public MediaItem.ContentItem visitAlbum(AlbumEntity albumEntity) {
        // Assumes the album entity is the AlvoMex implementation; any other AlbumEntity fails the
        // cast.
        Album album = ((AlvoMexAlbumEntity) albumEntity).getAlbum();
        String str = this.from;
        String id = album.getId();
        // Missing ids and titles become empty strings, because ContentItem rejects a null id and
        // its hashCode dereferences the title.
        if (id == null) {
            id = "";
        }
        String title = album.getTitle();
        if (title == null) {
            title = "";
        }
        String coverUri = album.getCoverUri(400);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "from");
        // Dispatching back into REQUEST_BUILDER selects the album-id branch; requireNonNull guards
        // against a visitor branch that yields no builder, as the track branch does.
        ContentBundle.Builder builder = albumEntity.accept(ContentMappers.REQUEST_BUILDER);
        Objects.requireNonNull(builder);
        ContentBundle request = builder.from(str).play(true).build();
        // Flags 24 = 16 + 8: bit 16 forces isExplicit to false, and bit 4 is clear, so the cover
        // URI is kept as the poster.
        return new MediaItem.ContentItem(id, title, coverUri, null, false, request, albumEntity, 24);
    }

    @Override
    public MediaItem.ContentItem visitArtist(ArtistEntity artistEntity) {
        ArtistPreview artistPreview = ((AlvoMexArtistEntity) artistEntity).getArtistPreview();
        String str = this.from;
        String id = artistPreview.id();
        if (id == null) {
            id = "";
        }
        String name = artistPreview.name();
        if (name == null) {
            name = "";
        }
        String coverUri = artistPreview.getCoverUri(400);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "from");
        ContentBundle.Builder builder = artistEntity.accept(ContentMappers.REQUEST_BUILDER);
        Objects.requireNonNull(builder);
        ContentBundle request = builder.from(str).play(true).build();
        return new MediaItem.ContentItem(id, name, coverUri, null, false, request, artistEntity, 24);
    }

    // Playlists and auto playlists are both visited here.
    @Override
    public MediaItem.ContentItem visitPlaylist(PlaylistEntity playlistEntity) {
        Playlist playlist = ContentMappers.playlistOf(playlistEntity);
        String str = this.from;
        // The item id is the playlist kind alone; unlike ENTITY_ID, it does not include the owner
        // uid.
        String id = playlist.getKind();
        String title = playlist.getTitle();
        if (title == null) {
            title = "";
        }
        String coverUri = playlist.getCoverUri(400);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlistEntity, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "from");
        // The same REQUEST_BUILDER branch handles auto and regular playlists, because both go
        // through ContentMappers.playlistOf.
        ContentBundle.Builder builder = playlistEntity.accept(ContentMappers.REQUEST_BUILDER);
        Objects.requireNonNull(builder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "fromId");
        ContentBundle request = builder.from(str).play(true).build();
        return new MediaItem.ContentItem(id, title, coverUri, null, false, request, playlistEntity, 24);
    }

    // The catalog holds no track entities.
    @Override
    public MediaItem.ContentItem visitTrack(TrackEntity trackEntity) {
        return null;
    }
}
