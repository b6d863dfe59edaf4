/*
 * Builds a POST request with a URL-encoded form body on top of the base request builder. Fields
 * are collected in a form builder through addField, which both the map and list helpers call.
 * build sets the URL, attaches the body from buildBody and returns the request. Subclasses change
 * the body format by overriding addField and buildBody.
 */
package com.yandex.passport.device.environment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

public class FormRequestBuilder extends RequestBuilder {
    public final FormBody.Builder formBuilder = new FormBody.Builder();

    public FormRequestBuilder(String baseUrl) {
        super(baseUrl);
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
    }

    public final void addFields(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // Fields are added in the map's iteration order; null values are dropped by addField.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            addField((String) entry.getKey(), (String) entry.getValue());
        }
    }

    public void addField(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Null values are skipped, so an optional field simply does not appear in the body.
        if (value != null) {
            this.formBuilder.add(name, value);
        }
    }

    public RequestBody buildBody() {
        FormBody body = this.formBuilder.build();
        Intrinsics.checkNotNullExpressionValue(body, "formBodyImpl.build()");
        return body;
    }

    /**
     * Each value is added under the same name, which repeats the field. For example, name id with
     * values 1, null and 2 adds id=1 and id=2.
     */
    public final void addFieldValues(String name, List<String> values) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(values, "values");
        for (String value : values) {
            addField(name, value);
        }
    }

    @Override
    public Request build() {
        // The URL is taken from the URL builder at build time, so path and query changes made
        // before build are included.
        getRequestBuilder().url(getUrlBuilder().build());
        getRequestBuilder().post(buildBody());
        Request request = getRequestBuilder().build();
        Intrinsics.checkNotNullExpressionValue(request, "requestBuilder.build()");
        return request;
    }
}
