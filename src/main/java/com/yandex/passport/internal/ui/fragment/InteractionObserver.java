package com.yandex.passport.internal.ui.fragment;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.interaction.BaseInteraction;

/**
 * Keeps the view model's loading state true while any of its interactions is loading.
 * <p>
 * A loading interaction is kept in {@link BaseViewModel2#activeInteractions}.
 */
public final class InteractionObserver<T> implements Observer<Boolean> {

    /**
     * The view model that owns the interaction.
     */
    public final BaseViewModel2 viewModel;

    /**
     * The observed interaction.
     */
    public final BaseInteraction interaction;

    public InteractionObserver(BaseViewModel2 viewModel, BaseInteraction interaction) {
        this.viewModel = viewModel;
        this.interaction = interaction;
    }

    /**
     * Loading stays true while the active list is not empty. A repeated true adds the interaction
     * twice, so a single false leaves it listed. A null value throws on unboxing.
     */
    @Override
    public final void onChanged(Boolean it) {
        if (it) {
            viewModel.activeInteractions.add(interaction);
        } else {
            viewModel.activeInteractions.remove(interaction);
        }

        viewModel.getLoading().setValue(!viewModel.activeInteractions.isEmpty());
    }
}
