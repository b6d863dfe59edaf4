/*
 * Variant of the form request builder that sends a multipart form body, so files can be uploaded
 * alongside plain fields. It redirects addField and buildBody to a multipart builder, while build
 * and the map and list field helpers are inherited. The parent's form builder is therefore never
 * filled.
 */
package com.yandex.passport.device.environment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

public final class MultipartRequestBuilder extends FormRequestBuilder {
    /**
     * The form type makes every part, plain field or file, a form-data entry.
     */
    public final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public MultipartRequestBuilder(String baseUrl) {
        super(baseUrl);
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
    }

    public final void addFilePart(String name, String fileName, MediaType mediaType, byte[] body) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(body, "body");
        // The file part carries the given file name and media type, with the raw bytes as its
        // body.
        this.multipartBuilder.addFormDataPart(name, fileName, RequestBody.create(mediaType, body));
    }

    @Override
    public void addField(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Null values are skipped, keeping the parent's rule for optional fields.
        if (value != null) {
            this.multipartBuilder.addFormDataPart(name, value);
        }
    }

    @Override
    public RequestBody buildBody() {
        MultipartBody body = this.multipartBuilder.build();
        Intrinsics.checkNotNullExpressionValue(body, "formBodyImpl.build()");
        return body;
    }
}
