/*
 * Client builder registered with the SMS retriever Api descriptor. Each call creates one
 * SmsRetrieverClient, passing the context, looper, settings and both callbacks through. The
 * options object is ignored, and it is NoOptions for this API.
 */
package smsretriever.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import smsretriever.internal.SmsRetrieverClient;

public final class SmsRetrieverClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object o, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new SmsRetrieverClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
