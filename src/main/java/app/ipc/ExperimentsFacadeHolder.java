/*
 * Serves as the IPC stub for experiments control, keeping the updater taken from the given
 * facade's syncManager field.
 */
package app.ipc;

import app.experiments2.ExperimentsUpdater;

import com.yandex.music.sdk.experiments.ipc.ExperimentsControl;
import com.yandex.music.sdk.facade.Facade;

public final class ExperimentsFacadeHolder extends ExperimentsControl.Stub {

    public final ExperimentsUpdater facadeComponent;

    public ExperimentsFacadeHolder(Facade facade) {
        this.facadeComponent = facade.syncManager;
    }
}
