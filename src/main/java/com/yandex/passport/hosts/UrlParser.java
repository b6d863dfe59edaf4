package com.yandex.passport.hosts;

import android.net.Uri;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads the query of a url and the parameters in it.
 */
public final class UrlParser {

    private UrlParser() {
    }

    /**
     * The raw query of the url, or null when it has none.
     */
    @Nullable
    public static String getQuery(@NonNull String url) {
        final String query = Uri.parse(url).getEncodedQuery();
        return QueryUtils.isEmpty(query) ? null : query;
    }

    /**
     * The decoded value of the first parameter with the name, or null when there is none. Pairs
     * may be separated by '&' or, as in a cookie string, by ';'.
     */
    @Nullable
    public static String getParam(@NonNull String query, @NonNull String name) {
        for (String pair : query.split("[&;]")) {
            final String trimmed = pair.trim();
            final int separator = trimmed.indexOf('=');
            final String key = separator < 0 ? trimmed : trimmed.substring(0, separator);
            if (key.equals(name)) {
                return separator < 0 ? "" : Uri.decode(trimmed.substring(separator + 1));
            }
        }
        return null;
    }

    /**
     * The url with one more "name=value" parameter at the end of its query.
     */
    @NonNull
    public static String appendParameter(@NonNull String url, @NonNull String parameter) {
        return url + (getQuery(url) == null ? "?" : "&") + parameter;
    }

    /**
     * The cookies the web view holds for the url, or null when it holds none.
     */
    @Nullable
    public static String parseCookies(@NonNull String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
