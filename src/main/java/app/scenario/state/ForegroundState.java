/*
 * Singleton whose static fields hold a foreground service controller and a lock; no code here
 * reads or assigns them.
 */
package app.scenario.state;

import java.util.concurrent.locks.ReentrantLock;

import com.yandex.music.sdk.helper.foreground.core.ForegroundServiceController;

public final class ForegroundState {

    public static final ForegroundState INSTANCE = new ForegroundState();

    public static final ReentrantLock lock = new ReentrantLock();

    public static ForegroundServiceController controller;
}
