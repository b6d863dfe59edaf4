/*
 * Flow collector that sends each passive ConnectPlayerFacade.Command to two providers of the
 * ConnectRemoteClient. The command is logged at debug level, then pushed into the state provider's
 * player-facade event stream and afterwards into the playing status provider's player event
 * stream. emit returns Unit without suspending.
 */
package connect.remote;

import kotlin.Unit;
import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.data.provider.ConnectPlayerStateProvider;
import com.yandex.music.sdk.connect.data.provider.ConnectPlayingStatusProvider;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import kotlin.jvm.internal.Intrinsics;

public final class PassivePlayerCommandCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ConnectRemoteClient client;

    public PassivePlayerCommandCollector(ConnectRemoteClient client) {
        this.client = client;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ConnectPlayerFacade.Command command = (ConnectPlayerFacade.Command) obj;
        ConnectLogTags connectLogTags = ConnectLogTags.instance;
        ConnectLogTags.clientTag.debug(() -> "passive player command: " + command);
        ConnectPlayerStateProvider playerStateProvider = this.client.getPlayerStateProvider();
        // Used only as a null check on the provider; it throws NullPointerException if the
        // provider is null.
        playerStateProvider.getClass();
        Intrinsics.checkNotNullParameter(command, "command");
        // tryEmit does not suspend, and its result is ignored, so a command the stream does not
        // take is not retried here.
        playerStateProvider.getPlayerFacadeEvents().tryEmit(command);
        ConnectPlayingStatusProvider playingStatusProvider = this.client.getPlayingStatusProvider();
        playingStatusProvider.getClass();
        Intrinsics.checkNotNullParameter(command, "command");
        playingStatusProvider.getPlayerEvents().tryEmit(command);
        return Unit.INSTANCE;
    }
}
