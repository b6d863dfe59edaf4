/*
 * Opens the music player from a music deep link when the musicEnabled supplier returns true at
 * call time; otherwise it returns false and does nothing. Query parameters decide only two things:
 * whether the player gets a radio or a content entity, and which statistics call records the link.
 * The parameter values themselves reach stat, not the navigation.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import app.analytics.DeepLinkAnalytics;
import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.utils.SecurityUtilsKt;

import java.util.Collection;
import java.util.List;

import ru.syreno.domain.evgen.DeepLinkDestination;
import ru.syreno.domain.model.MusicEntity;
import ru.syreno.domain.stat.DeepLinkStat;

public final class MusicDeepLinkHandler extends BaseDeepLinkHandler {

    public static final List<SchemeAndAuthority> supportedSchemes = SecurityUtilsKt
            .listOf(new SchemeAndAuthority("kpatv", "music"));

    public final kotlin.jvm.functions.Function0<Boolean> musicEnabled;

    public final DeepLinkAnalytics router;

    public final DeepLinkStat stat;

    public MusicDeepLinkHandler(kotlin.jvm.functions.Function0<Boolean> musicEnabled, DeepLinkStat stat,
                                DeepLinkAnalytics router) {
        this.musicEnabled = musicEnabled;
        this.stat = stat;
        this.router = router;
    }

    @Override // deeplink.DeepLinkHandler
    public Collection<SchemeAndAuthority> getSchemes() {
        return supportedSchemes;
    }

    @Override // deeplink.BaseDeepLinkHandler
    public boolean handleUri(Navigator navigator, boolean navigationFlag, int navigationCode, Intent deepLink,
                             Uri uri, DeepLinkCallback callback) {
        Object musicEntity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        // Disabled music returns false without navigating or tracking, so the base handler reports
        // the link as unhandled.
        if (this.musicEnabled.invoke().booleanValue()) {
            String play = uri.getQueryParameter("play");
            String track = uri.getQueryParameter("track");
            String album = uri.getQueryParameter("album");
            String artist = uri.getQueryParameter("artist");
            String owner = uri.getQueryParameter("owner");
            String kind = uri.getQueryParameter("kind");
            String radio = uri.getQueryParameter("radio");
            String tag = uri.getQueryParameter("tag");
            // A Radio entity needs both tag and radio; any other combination, including no
            // parameters at all, gives Content.
            if (tag != null && radio != null) {
                musicEntity = new MusicEntity.Radio(null, true);
            } else {
                musicEntity = new MusicEntity.Content(null, true);
            }
            NavigationHelper.navigate(navigator, "MUSIC_PLAYER", navigationFlag, false, navigationCode, null, deepLink, new Object[]{musicEntity});
            // The first matching rule wins: track, then album, then artist, then owner with kind,
            // then radio with tag, else play alone. Example: track=5 with album=7 records only the
            // track, and owner without kind skips to the radio test. Because this order differs
            // from the entity choice, tag, radio and track together open a Radio entity but record
            // a track.
            if (track != null) {
                this.stat.trackMusicTrack(track, play, uri);
            } else if (album != null) {
                this.stat.trackMusicAlbum(album, play, uri);
            } else if (artist != null) {
                this.stat.trackMusicArtist(artist, play, uri);
            } else if (owner != null && kind != null) {
                this.stat.trackMusicOwner(owner, kind, play, uri);
            } else if (radio != null && tag != null) {
                this.stat.trackMusicTag(radio, tag, play, uri);
            } else {
                this.stat.trackMusicPlay(play, uri);
            }
            this.router.trackNavigated(DeepLinkDestination.MUSIC_PLAYER, uri);
            return true;
        }
        return false;
    }
}
