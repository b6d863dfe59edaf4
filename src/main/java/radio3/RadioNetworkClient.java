/*
 * Pairs an OkHttp client with an optional call factory as an immutable value with field-wise
 * equality, hashing and a text form.
 */
package radio3;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class RadioNetworkClient {
    public final OkHttpClient okHttpClient;
    public final Call.Factory callFactory;

    // n is ignored; callFactory is the supplied factory, which may be null
    public RadioNetworkClient(OkHttpClient okHttpClient, Call.Factory factory, int n) {
        // Only the client is checked for null. A null factory is accepted and handled by equals,
        // hashCode and toString.
        Intrinsics.checkNotNullParameter((Object)okHttpClient, "okHttpClient");
        this.okHttpClient = okHttpClient;
        this.callFactory = factory;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof RadioNetworkClient == false) return false;
        object = (RadioNetworkClient)object;
        if (!Intrinsics.areEqual((Object)this.okHttpClient, (Object)((RadioNetworkClient)object).okHttpClient)) return false;
        // The comparison is null-safe, so two instances with equal clients and null factories are
        // equal.
        if (!Intrinsics.areEqual((Object)this.callFactory, (Object)((RadioNetworkClient)object).callFactory)) return false;
        return true;
    }

    public int hashCode() {
        int n = this.okHttpClient.hashCode();
        // A null factory contributes 0, so the hash is then the client's hash * 31.
        int n2 = this.callFactory == null ? 0 : this.callFactory.hashCode();
        return n * 31 + n2;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RadioNetworkClient(okHttpClient=");
        stringBuilder.append((Object)this.okHttpClient);
        stringBuilder.append(", callFactory=");
        // A null factory prints as null.
        stringBuilder.append((Object)this.callFactory);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
