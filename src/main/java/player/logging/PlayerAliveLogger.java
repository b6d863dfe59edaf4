/*
 * Supplies the alive-state value for the inherited alive-logging holder. The superclass gets the
 * batching configuration and scheduler, and the overridden a() builds a PlayerAliveState from a
 * value read through the tracking observer.
 */
package player.logging;

import java.util.concurrent.ScheduledExecutorService;

import ru.yandex.video.player.impl.tracking.PlayerAliveLogHolder;
import ru.yandex.video.player.impl.tracking.TrackingObserver;
import ru.yandex.video.player.impl.tracking.event.PlayerAliveState;

public final class PlayerAliveLogger extends PlayerAliveLogHolder {

    /**
     * The only source for a(); it is read on every call rather than cached.
     */
    public final TrackingObserver trackingObserver;

    public PlayerAliveLogger(TrackingObserver trackingObserver, AliveStateBatcher.LogConfigs configs, ScheduledExecutorService scheduledExecutorService) {
        super(configs, scheduledExecutorService);
        this.trackingObserver = trackingObserver;
    }

    @Override
    public PlayerAliveState a() {
        return PlayerAliveState.Companion.a(trackingObserver.d.a());
    }

}
