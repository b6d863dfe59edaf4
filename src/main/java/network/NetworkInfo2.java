/*
 * An immutable value holding whether internet is available and which network transport is in use.
 * It provides field-wise equality, hashing and a text form for logs.
 */
package network;

import com.yandex.music.sdk.network.data.MusicSdkNetworkTransport;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkInfo2 {
    public final boolean internetAvailable;
    public final MusicSdkNetworkTransport type;

    public NetworkInfo2(boolean bl, MusicSdkNetworkTransport musicSdkNetworkTransport) {
        // The transport type must be non-null, which lets hashCode call type.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(musicSdkNetworkTransport, "type");
        this.internetAvailable = bl;
        this.type = musicSdkNetworkTransport;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof NetworkInfo2 == false) {
            return false;
        }
        object = (NetworkInfo2)object;
        if (this.internetAvailable != ((NetworkInfo2)object).internetAvailable) {
            return false;
        }
        // Transport types are compared by reference (==), not by equals.
        if (this.type != ((NetworkInfo2)object).type) return false;
        return true;
    }

    public int hashCode() {
        boolean bl = this.internetAvailable;
        // The flag maps to 1 when true and 0 when false.
        int n = bl ? 1 : 0;
        if (bl) {
            n = 1;
        }
        // Example: internetAvailable true gives 1 * 31 + type.hashCode(), and false gives just
        // type.hashCode().
        return n * 31 + this.type.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The text form begins with MusicSdkNetworkInfo rather than the class's own name.
        stringBuilder.append("MusicSdkNetworkInfo(internetAvailable=");
        stringBuilder.append(this.internetAvailable);
        stringBuilder.append(", type=");
        stringBuilder.append((Object)this.type);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
