/*
 * Builds a shareable link for a music album track. buildAlbumUri makes an app deep link and a web
 * url that share the same album/track path and UTM parameters. It then substitutes both into a
 * link format taken from the app configuration, or into the built-in default when the
 * configuration has none.
 */
package deeplink;

import android.net.Uri;

import app.config.ExternalLinks;
import app.sources.PlayerSource;
import app.util2.ApiUtilsKt;

import java.util.Arrays;
import java.util.Locale;

import utm.UtmParam;

public final class MusicAlbumUriBuilder {

    /**
     * In the default format, %1$s receives the app deep link (used twice) and %2$s receives the
     * web url.
     */
    private static final String DEFAULT_MUSIC_ONELINK = "https://music.onelink.me/tt3O?pid=deepdive_music_kp&c=deepdive_music_kp&deep_link_value=%1$s&af_dp=%1$s&af_web_dp=%2$s";

    private static final String URI_AUTHORITY_YANDEX_MUSIC = "music.yandex.ru";

    public final PlayerSource appConfig;

    public MusicAlbumUriBuilder(PlayerSource appConfig) {
        this.appConfig = appConfig;
    }

    public final Uri buildAlbumUri(String trackId, String albumId, UtmParam... utmParams) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackId, "trackId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albumId, "albumId");
        // Path order is albumId, then track, then trackId; both links use this order.
        Uri.Builder deepLinkBuilder = ApiUtilsKt.buildUri("album", "yandexmusic").appendPath(albumId).appendPath("track")
                .appendPath(trackId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deepLinkBuilder, "deepLink(URI_PARAM_MUSIC\u2026     .appendPath(trackId)");
        // Each appendUtms call gets its own array copy, so the two links receive the same UTM
        // values.
        ApiUtilsKt.appendUtms(deepLinkBuilder, (UtmParam[]) Arrays.copyOf(utmParams, utmParams.length));
        String deepLink = deepLinkBuilder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deepLink, "deepLink(URI_PARAM_MUSIC\u2026)\n            .toString()");
        Uri.Builder urlBuilder = ApiUtilsKt.buildUri(URI_AUTHORITY_YANDEX_MUSIC, "https").appendPath("album").appendPath(albumId)
                .appendPath("track").appendPath(trackId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(urlBuilder, "deepLink(URI_AUTHORITY_Y\u2026     .appendPath(trackId)");
        ApiUtilsKt.appendUtms(urlBuilder, (UtmParam[]) Arrays.copyOf(utmParams, utmParams.length));
        String url = urlBuilder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "deepLink(URI_AUTHORITY_Y\u2026)\n            .toString()");
        ExternalLinks externalLinks = this.appConfig.getExternalLinks();
        String shortenLinkFormat;
        // A null ExternalLinks and a null configured format both fall back to the default.
        if (externalLinks == null || (shortenLinkFormat = externalLinks.getOneLinkUrlFormat()) == null) {
            shortenLinkFormat = DEFAULT_MUSIC_ONELINK;
        }
        Object[] args = Arrays.copyOf(new Object[]{deepLink, url}, 2);
        // Locale.ROOT keeps formatting independent of the device locale. A format with fewer
        // placeholders ignores the extra arguments, and a malformed one makes String.format throw.
        String format = String.format(Locale.ROOT, shortenLinkFormat, Arrays.copyOf(args, args.length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        Uri uri = Uri.parse(format);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(String.format(Loca\u2026rlFormat, deepLink, url))");
        return uri;
    }
}
