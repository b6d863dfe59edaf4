/*
 * Flow collector that sends each passive PlayerAction to two providers of the ConnectRemoteClient:
 * the player state provider first, then the playing status provider. Each action is logged at
 * debug level and pushed with tryEmit into each provider's playback event stream. emit returns
 * Unit without suspending.
 */
package connect.remote;

import kotlin.Unit;
import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.data.provider.ConnectPlayerStateProvider;
import com.yandex.music.sdk.connect.data.provider.ConnectPlayingStatusProvider;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import kotlin.jvm.internal.Intrinsics;

public final class PassiveCommandCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ConnectRemoteClient client;

    public PassiveCommandCollector(ConnectRemoteClient client) {
        this.client = client;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ConnectPlayback.PlayerAction playerAction = (ConnectPlayback.PlayerAction) obj;
        ConnectLogTags connectLogTags = ConnectLogTags.instance;
        ConnectLogTags.clientTag.debug(() -> "passive playback command: " + playerAction);
        ConnectPlayerStateProvider playerStateProvider = this.client.getPlayerStateProvider();
        // getClass is called only for its side effect: it throws NullPointerException if the
        // client returned no provider.
        playerStateProvider.getClass();
        Intrinsics.checkNotNullParameter(playerAction, "command");
        // tryEmit does not suspend, and its result is not read, so this collector never waits for
        // the stream to accept the action.
        playerStateProvider.getPlaybackEvents().tryEmit(playerAction);
        ConnectPlayingStatusProvider playingStatusProvider = this.client.getPlayingStatusProvider();
        playingStatusProvider.getClass();
        Intrinsics.checkNotNullParameter(playerAction, "command");
        playingStatusProvider.getPlaybackEvents().tryEmit(playerAction);
        return Unit.INSTANCE;
    }
}
