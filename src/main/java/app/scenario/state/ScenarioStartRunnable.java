/*
 * Stateless shared Runnable that, each time it runs, asks the scenario informer singleton to
 * announce that a scenario started.
 */
package app.scenario.state;

import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;

public final class ScenarioStartRunnable implements Runnable {

    public static final ScenarioStartRunnable INSTANCE = new ScenarioStartRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        MusicScenarioInformerImpl.INSTANCE.notifyScenarioStarted();
    }
}
