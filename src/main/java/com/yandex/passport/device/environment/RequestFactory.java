/*
 * Entry points that create a request builder of the chosen kind for a base URL, let the caller's
 * block configure it and return the built request. The three kinds are a plain request, a form
 * POST and a multipart upload.
 */
package com.yandex.passport.device.environment;

import okhttp3.Request;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RequestFactory {
    public static final RequestFactory INSTANCE = new RequestFactory();

    public static final Request createRequest(String baseUrl, Function1<? super RequestBuilder, Unit> block) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(block, "block");
        RequestBuilder requestBuilder = new RequestBuilder(baseUrl);
        // The block runs before build, so everything it adds ends up in the request; the builder
        // itself is never returned to the caller.
        block.invoke(requestBuilder);
        return requestBuilder.build();
    }

    public static final Request buildFormRequest(String baseUrl, Function1<? super FormRequestBuilder, Unit> block) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(block, "block");
        FormRequestBuilder formRequestBuilder = new FormRequestBuilder(baseUrl);
        block.invoke(formRequestBuilder);
        // The form builder's build makes this a POST even if the block adds no fields.
        return formRequestBuilder.build();
    }

    public static final Request createUploadRequest(String baseUrl, Function1<? super MultipartRequestBuilder, Unit> block) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(block, "block");
        MultipartRequestBuilder multipartRequestBuilder = new MultipartRequestBuilder(baseUrl);
        block.invoke(multipartRequestBuilder);
        // Multipart requests use the inherited form build, so uploads are also sent as POST.
        return multipartRequestBuilder.build();
    }
}
