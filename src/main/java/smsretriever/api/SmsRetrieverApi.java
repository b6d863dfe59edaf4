/*
 * GoogleApi base without options for SMS retrieval, built on one static Api descriptor named
 * "SmsRetriever.API" whose builder creates SmsRetrieverClient connections. Failed statuses are
 * mapped to exceptions by ApiExceptionMapper.
 */
package smsretriever.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public abstract class SmsRetrieverApi extends GoogleApi<Api.ApiOptions.NoOptions> {

    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        final SmsRetrieverClientFactory clientFactory = new SmsRetrieverClientFactory();
        API = new Api<>("SmsRetriever.API", clientFactory, clientKey);
    }

    public SmsRetrieverApi(@NonNull Context context) {
        super(context, API, null, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }
}
