package app.music.content;

import com.yandex.music.sdk.api.content.ContentId;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAlbumEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexArtistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAutoPlaylistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexPlaylistEntity;

public final class ContentMappers {
    public static final ma.a_2<String> COVER_URI = new ma.a_2<String>() {
        @Override
        public String a(TrackPlayable trackPlayable) {
            nl.g_2.f(trackPlayable, "trackPlayable");
            String coverUri = trackPlayable.B0().V(200);
            if (coverUri == null) {
                return null;
            }
            return mn.j_2.u(coverUri, "", "", false, 4);
        }
    };
    public static final ma.a_2<Long> DURATION = new ma.a_2<Long>() {
        @Override
        public Long a(TrackPlayable trackPlayable) {
            nl.g_2.f(trackPlayable, "trackPlayable");
            return trackPlayable.B0().g0();
        }
    };
    public static final ma.a_2<Track> TRACK = new ma.a_2<Track>() {
        @Override
        public Track a(TrackPlayable trackPlayable) {
            nl.g_2.f(trackPlayable, "trackPlayable");
            return trackPlayable.B0();
        }
    };
    public static final ha.f_2<String> ENTITY_ID = new ha.f_2<String>() {
        @Override
        public String a(ha.b_2 albumEntity) {
            return ((AlvoMexAlbumEntity) albumEntity).e.i0();
        }

        @Override
        public String b(ha.c_2 artistEntity) {
            return ((AlvoMexArtistEntity) artistEntity).e.id();
        }

        @Override
        public String c(ha.h_2 playlistEntity) {
            AlvoMexPlaylistEntity alvoMexPlaylistEntity = (AlvoMexPlaylistEntity) playlistEntity;
            StringBuilder sb = new StringBuilder();
            sb.append(alvoMexPlaylistEntity.e.l1());
            sb.append("");
            sb.append(alvoMexPlaylistEntity.e.C0());
            return sb.toString();
        }

        @Override
        public String d(ha.d_2 autoPlaylistEntity) {
            AlvoMexAutoPlaylistEntity alvoMexAutoPlaylistEntity = (AlvoMexAutoPlaylistEntity) autoPlaylistEntity;
            StringBuilder sb = new StringBuilder();
            sb.append(alvoMexAutoPlaylistEntity.e.l1());
            sb.append("");
            sb.append(alvoMexAutoPlaylistEntity.e.C0());
            return sb.toString();
        }
    };
    public static final ha.f_2<ja.a_2.a_3> REQUEST_BUILDER = new ha.f_2<ja.a_2.a_3>() {
        @Override
        public ja.a_2.a_3 a(ha.b_2 albumEntity) {
            String id = ((AlvoMexAlbumEntity) albumEntity).e.i0();
            if (id == null) {
                id = "";
            }
            return new ja.a_2.a_3(new ContentId.a_2(id));
        }

        @Override
        public ja.a_2.a_3 b(ha.c_2 artistEntity) {
            String id = ((AlvoMexArtistEntity) artistEntity).e.id();
            if (id == null) {
                id = "";
            }
            return new ja.a_2.a_3(new ContentId.b_2(id));
        }

        @Override
        public ja.a_2.a_3 c(ha.h_2 playlistEntity) {
            AlvoMexPlaylistEntity alvoMexPlaylistEntity = (AlvoMexPlaylistEntity) playlistEntity;
            String owner = alvoMexPlaylistEntity.e.l1();
            String kind = alvoMexPlaylistEntity.e.C0();
            nl.g_2.f(owner, "owner");
            nl.g_2.f(kind, "kind");
            return new ja.a_2.a_3(new ContentId.c_2(owner, kind));
        }

        @Override
        public ja.a_2.a_3 d(ha.d_2 autoPlaylistEntity) {
            AlvoMexAutoPlaylistEntity alvoMexAutoPlaylistEntity = (AlvoMexAutoPlaylistEntity) autoPlaylistEntity;
            String owner = alvoMexAutoPlaylistEntity.e.l1();
            String kind = alvoMexAutoPlaylistEntity.e.C0();
            nl.g_2.f(owner, "owner");
            nl.g_2.f(kind, "kind");
            return new ja.a_2.a_3(new ContentId.c_2(owner, kind));
        }
    };

    public static final class PlaybackListener implements na.b_2 {
        public final ml.p_2<Playback, ra.b_2, kotlin.Unit> callback;

        @Override
        public void b() {
            this.callback.invoke(null, null);
        }

        public PlaybackListener(ml.p_2<? super Playback, ? super ra.b_2, kotlin.Unit> callback) {
            this.callback = (ml.p_2<Playback, ra.b_2, kotlin.Unit>) callback;
        }

        @Override
        public void a(Playback playback) {
            this.callback.invoke(playback, null);
        }

        @Override
        public void c(ra.b_2 queue) {
            this.callback.invoke(null, queue);
        }
    }
}
