/*
 * Bundles what the connect playback code shares: the experiments updater, the connect facade, a
 * switchable gate that starts off, and a coroutine scope built from that gate on the main
 * dispatcher.
 */
package app.playback.connect;

import com.yandex.music.sdk.connect.ConnectFacade;
import com.yandex.music.shared.utils.coroutines.CoroutineContextsKt;

import app.coroutines.CoroutineScopes2;
import app.experiments2.ExperimentsUpdater;
import player.gate.ResettableGate;
import player.gate.SwitchableGate;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectContext {

    public final ExperimentsUpdater experimentsUpdater;

    public final ConnectFacade facade;

    public final ResettableGate enabledFlow;

    public final CoroutineScope scope;

    public ConnectContext(ExperimentsUpdater experiments, ConnectFacade facade) {
        // Only the updater is null-checked; the facade is stored as given.
        Intrinsics.checkNotNullParameter(experiments, "experiments");
        this.experimentsUpdater = experiments;
        this.facade = facade;
        this.enabledFlow = new SwitchableGate(false);
        // The scope is built from enabledFlow, so the gate must be assigned before this line.
        this.scope = CoroutineScopes2.createScopeFromJob(enabledFlow, CoroutineContextsKt.getMainDispatcher());
    }

    // The experiments updater is the one updater the facade starts.
    public ExperimentsUpdater getUpdater() {
        return experimentsUpdater;
    }
}
