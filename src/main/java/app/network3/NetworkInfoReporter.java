/*
 * Adapts a Kotlin function to the network info listener interface, forwarding each info value to
 * it unchanged.
 */
package app.network3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import network.NetworkInfo2;

public final class NetworkInfoReporter implements NetworkInfoListener {

    public final Function1<NetworkInfo2, Unit> reporter;

    @Override
    public final void onNetworkInfo(NetworkInfo2 networkInfo) {
        // A null info throws before the function runs, reported under the name info.
        Intrinsics.checkNotNullParameter(networkInfo, "info");
        this.reporter.invoke(networkInfo);
    }

    public NetworkInfoReporter(Function1<? super NetworkInfo2, Unit> reporter) {
        this.reporter = (Function1<NetworkInfo2, Unit>) reporter;
    }
}
