package com.yandex.passport.device.environment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import compare.g_2;

/**
 * Sends fields as multipart/form-data. The overrides route inherited addFields/addFieldValues and
 * the POST in build() through the multipart body.
 */
public final class MultipartRequestBuilder extends FormRequestBuilder {
    public final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public MultipartRequestBuilder(String baseUrl) {
        super(baseUrl);
        g_2.f(baseUrl, "baseUrl");
    }

    /**
     * The whole byte array becomes the part body, labelled with the given media type and file
     * name.
     */
    public final void addFilePart(String name, String fileName, MediaType mediaType, byte[] body) {
        g_2.f(name, "name");
        g_2.f(fileName, "fileName");
        g_2.f(mediaType, "mediaType");
        g_2.f(body, "body");
        this.multipartBuilder.addFormDataPart(name, fileName, RequestBody.create(mediaType, body));
    }

    @Override
    public void addField(String name, String value) {
        g_2.f(name, "name");
        // Null values are skipped, matching the url-encoded builder.
        if (value != null) {
            this.multipartBuilder.addFormDataPart(name, value);
        }
    }

    @Override
    public RequestBody buildBody() {
        MultipartBody body = this.multipartBuilder.build();
        g_2.e(body, "formBodyImpl.build()");
        return body;
    }
}
