/*
 * Immutable pair of the host's connect capabilities and a ConnectFacade. Both are checked non-null
 * at construction and exposed as public final fields.
 */
package connect.remote;

import com.yandex.music.sdk.connect.ConnectFacade;
import com.yandex.music.sdk.engine.frontend.core.HostConnectConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectConfig {
    public final HostConnectConfig.Capabilities capabilities;
    public final ConnectFacade connectFacade;

    public ConnectConfig(HostConnectConfig.Capabilities capabilities, ConnectFacade connectFacade) {
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        Intrinsics.checkNotNullParameter(connectFacade, "connectFacade");
        this.capabilities = capabilities;
        this.connectFacade = connectFacade;
    }
}
