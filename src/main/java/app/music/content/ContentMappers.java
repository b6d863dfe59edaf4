package app.music.content;

import com.yandex.music.sdk.api.content.ContentId;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAlbumEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexArtistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAutoPlaylistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexPlaylistEntity;

import app.radio.RadioPlayback;

import kotlin.jvm.functions.Function2;

import visitor.PlayableVisitor;

public final class ContentMappers {
    public static final PlayableVisitor<String> COVER_URI = new PlayableVisitor<String>() {
        @Override
        public String visit(TrackPlayable trackPlayable) {
            nl.g_2.f(trackPlayable, "trackPlayable");
            String coverUri = trackPlayable.getTrack().getCoverUri(200);
            if (coverUri == null) {
                return null;
            }
            return mn.j_2.u(coverUri, "", "", false, 4);
        }
    };
    public static final PlayableVisitor<Long> DURATION = new PlayableVisitor<Long>() {
        @Override
        public Long visit(TrackPlayable trackPlayable) {
            nl.g_2.f(trackPlayable, "trackPlayable");
            return trackPlayable.getTrack().getDurationMs();
        }
    };
    public static final PlayableVisitor<Track> TRACK = new PlayableVisitor<Track>() {
        @Override
        public Track visit(TrackPlayable trackPlayable) {
            nl.g_2.f(trackPlayable, "trackPlayable");
            return trackPlayable.getTrack();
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

    public static final class PlaybackListener implements app.playback2.PlaybackListener {
        public final Function2<Playback, RadioPlayback, kotlin.Unit> callback;

        @Override
        public void onPlaybackStopped() {
            this.callback.invoke(null, null);
        }

        public PlaybackListener(Function2<? super Playback, ? super RadioPlayback, kotlin.Unit> callback) {
            this.callback = (Function2<Playback, RadioPlayback, kotlin.Unit>) callback;
        }

        @Override
        public void onPlaybackChanged(Playback playback) {
            this.callback.invoke(playback, null);
        }

        @Override
        public void onQueueChanged(RadioPlayback queue) {
            this.callback.invoke(null, queue);
        }
    }
}
