/*
 * Supplies the network timeout by asking KoinNetworkModuleKt for it from the shared AppEnvironment
 * on every call.
 */
package app.di5;

import environment.AppEnvironment;
import app.error.TimeoutProvider;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;

public final class NetworkTimeoutProvider implements TimeoutProvider {
    @Override
    public int timeout() {
        return KoinNetworkModuleKt.getNetworkTimeout(AppEnvironment.INSTANCE);
    }
}
