/*
 * GmsClient for the SMS retriever service in Google Play services. It supplies the service
 * descriptor, the start action and the minimum version, and turns the bound binder into a
 * SmsRetrieverService.
 */
package smsretriever.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.GmsClient;

public final class SmsRetrieverClient extends GmsClient {

    public SmsRetrieverClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // 126 is passed through as GmsClient's service id.
        super(context, looper, 126, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null service instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // A binder from the same process yields its local implementation. A remote binder is
        // wrapped in SmsRetrieverServiceProxy, which turns calls into binder transactions.
        return (queryLocalInterface instanceof SmsRetrieverService) ? (SmsRetrieverService) queryLocalInterface : new smsretriever.internal.SmsRetrieverServiceProxy(iBinder);
    }
}
