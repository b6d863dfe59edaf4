/*
 * Connects repository update events to ExperimentsConfigSource by clearing its whole cache on each
 * update. Cached experiment values are then re-read on the next resolve.
 */
package configsource;

import app.experiments.ExpRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsUpdateListener implements ExpRepository.UpdateListener {
    public final ExperimentsConfigSource owner;

    @Override
    public final void onUpdate() {
        ExperimentsConfigSource owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.cache.clear();
    }

    public ExperimentsUpdateListener(ExperimentsConfigSource owner) {
        this.owner = owner;
    }
}
