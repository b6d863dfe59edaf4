package configsource;

import app.experiments.ExpRepository;

import compare.g_2;

public final class ExperimentsUpdateListener implements ExpRepository.UpdateListener {
    public final ExperimentsConfigSource owner;

    @Override
    public final void onUpdate() {
        ExperimentsConfigSource owner = this.owner;
        g_2.f(owner, "this$0");
        // Drops every cached value, so the next resolve reads fresh experiment configs.
        owner.cache.clear();
    }

    public ExperimentsUpdateListener(ExperimentsConfigSource owner) {
        this.owner = owner;
    }
}
