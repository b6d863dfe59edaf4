package network;

import com.yandex.passport.api.request.PassportRequestBuilder;
import com.yandex.passport.api.request.WrappedHeaderBlockRequest;
import com.yandex.passport.device.environment.FormRequestBuilder;
import com.yandex.passport.device.environment.RequestFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

/** Builds the passport client's form requests, each with the builder's device id ahead of its fields. */
public final class Checks {

    private Checks() {
    }

    public static Request buildRequest(PassportRequestBuilder requestBuilder, Function1<? super FormRequestBuilder, Unit> block, String baseUrl) {
        return RequestFactory.buildFormRequest(baseUrl, new WrappedHeaderBlockRequest(requestBuilder, block));
    }
}
