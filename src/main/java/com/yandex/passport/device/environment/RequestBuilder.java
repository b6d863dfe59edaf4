/*
 * Base builder for HTTP requests. The base URL supplies only scheme, host and port; callers then
 * add path segments, query parameters and headers before build assembles the request. Every
 * request starts with the shared User-Agent header, and null header or query values are skipped.
 * Subclasses reach the two inner builders through the getters to attach a body.
 */
package com.yandex.passport.device.environment;

import android.net.Uri;

import com.yandex.passport.account.util.Headers;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

import mn.j_2;

import kotlin.jvm.internal.Intrinsics;

public class RequestBuilder {
    public final Request.Builder requestBuilder;
    public final HttpUrl.Builder urlBuilder;

    public RequestBuilder(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // The User-Agent header is set first, so a later addHeader with the same name replaces it.
        Request.Builder builder = new Request.Builder().header("User-Agent", Headers.USER_AGENT_HEADER_VALUE);
        Intrinsics.checkNotNullExpressionValue(builder, "Request.Builder()\n      ….USER_AGENT_HEADER_VALUE)");
        this.requestBuilder = builder;
        this.urlBuilder = new HttpUrl.Builder();
        Uri baseUri = Uri.parse(baseUrl);
        Intrinsics.checkNotNullExpressionValue(baseUri, "baseUri");
        String host = baseUri.getHost();
        // A base URL without a host or a scheme makes these checks throw.
        Intrinsics.checkNotNull(host);
        this.urlBuilder.host(host);
        // Uri.getPort returns -1 when no port is given, so in that case the scheme's default port
        // is used.
        if (baseUri.getPort() > 0) {
            this.urlBuilder.port(baseUri.getPort());
        }
        String scheme = baseUri.getScheme();
        Intrinsics.checkNotNull(scheme);
        this.urlBuilder.scheme(scheme);
    }

    public final Request.Builder getRequestBuilder() {
        return this.requestBuilder;
    }

    public final HttpUrl.Builder getUrlBuilder() {
        return this.urlBuilder;
    }

    public final void addPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        HttpUrl.Builder builder = this.urlBuilder;
        if (j_2.y(path, "/", false, 2)) {
            path = path.substring(1);
            Intrinsics.checkNotNullExpressionValue(path, "(this as java.lang.String).substring(startIndex)");
        }
        // addPathSegments splits on slashes and appends each part after any segments already
        // added, so calls accumulate.
        builder.addPathSegments(path);
    }

    public final void addHeader(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (value != null) {
            // A non-null value replaces any earlier header of the same name, because header()
            // overwrites rather than appends; a null value leaves it untouched.
            this.requestBuilder.header(name, value);
        }
    }

    public final void addQueryParameter(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (value != null) {
            // Repeating a name adds another query parameter rather than replacing the earlier one.
            this.urlBuilder.addQueryParameter(name, value);
        }
    }

    public final void addQueryParameters(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addQueryParameter(entry.getKey(), entry.getValue());
        }
    }

    public Request build() {
        // The URL is fixed only here, so path and query changes made any time before build are
        // included.
        this.requestBuilder.url(this.urlBuilder.build());
        Request request = this.requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(request, "requestBuilder.build()");
        return request;
    }
}
