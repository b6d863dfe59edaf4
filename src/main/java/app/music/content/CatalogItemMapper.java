package app.music.content;

import content.EntityVisitor;

import com.yandex.music.sdk.api.media.data.Album;
import com.yandex.music.sdk.api.media.data.ArtistPreview;
import com.yandex.music.sdk.api.media.data.Playlist;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAlbumEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexArtistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAutoPlaylistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexPlaylistEntity;

import java.util.Objects;

public final class CatalogItemMapper implements EntityVisitor<MediaItem.ContentItem> {
    public final String from;

    public CatalogItemMapper(String from) {
        this.from = from;
    }

    @Override
    public MediaItem.ContentItem a(ha.b_2 albumEntity) {
        AlvoMexAlbumEntity entity = (AlvoMexAlbumEntity) albumEntity;
        Album album = entity.e;
        String str = this.from;
        String id = album.i0();
        if (id == null) {
            id = "";
        }
        String title = album.U();
        if (title == null) {
            title = "";
        }
        String coverUri = album.V(400);
        nl.g_2.f(str, "from");
        ja.a_2.a_3 builder = entity.a(ContentMappers.REQUEST_BUILDER);
        Objects.requireNonNull(builder);
        builder.c = str;
        builder.b = Boolean.TRUE;
        ja.a_2 request = builder.a();
        return new MediaItem.ContentItem(id, title, coverUri, null, false, request, albumEntity, 24);
    }

    @Override
    public MediaItem.ContentItem b(ha.c_2 artistEntity) {
        ArtistPreview artistPreview = ((AlvoMexArtistEntity) artistEntity).e;
        String str = this.from;
        String id = artistPreview.id();
        if (id == null) {
            id = "";
        }
        String name = artistPreview.name();
        if (name == null) {
            name = "";
        }
        String coverUri = artistPreview.V(400);
        nl.g_2.f(str, "from");
        ja.a_2.a_3 builder = artistEntity.a(ContentMappers.REQUEST_BUILDER);
        Objects.requireNonNull(builder);
        builder.c = str;
        builder.b = Boolean.TRUE;
        ja.a_2 request = builder.a();
        return new MediaItem.ContentItem(id, name, coverUri, null, false, request, artistEntity, 24);
    }

    @Override
    public MediaItem.ContentItem c(ha.h_2 playlistEntity) {
        Playlist playlist = ((AlvoMexPlaylistEntity) playlistEntity).e;
        String str = this.from;
        String id = playlist.C0();
        String title = playlist.U();
        if (title == null) {
            title = "";
        }
        String coverUri = playlist.V(400);
        nl.g_2.f(playlistEntity, "<this>");
        nl.g_2.f(str, "from");
        ja.a_2.a_3 builder = playlistEntity.a(ContentMappers.REQUEST_BUILDER);
        Objects.requireNonNull(builder);
        nl.g_2.f(str, "fromId");
        builder.c = str;
        builder.b = Boolean.TRUE;
        ja.a_2 request = builder.a();
        return new MediaItem.ContentItem(id, title, coverUri, null, false, request, playlistEntity, 24);
    }

    @Override
    public MediaItem.ContentItem d(ha.d_2 autoPlaylistEntity) {
        Playlist playlist = ((AlvoMexAutoPlaylistEntity) autoPlaylistEntity).e;
        String str = this.from;
        String id = playlist.C0();
        String title = playlist.U();
        if (title == null) {
            title = "";
        }
        String coverUri = playlist.V(400);
        nl.g_2.f(autoPlaylistEntity, "<this>");
        nl.g_2.f(str, "from");
        ja.a_2.a_3 builder = autoPlaylistEntity.a(ContentMappers.REQUEST_BUILDER);
        Objects.requireNonNull(builder);
        nl.g_2.f(str, "fromId");
        builder.c = str;
        builder.b = Boolean.TRUE;
        ja.a_2 request = builder.a();
        return new MediaItem.ContentItem(id, title, coverUri, null, false, request, autoPlaylistEntity, 24);
    }
}
