/*
 * Collects interactions and cancellers for a screen. Each interaction added through addInteraction
 * or one of its aliases has its errors copied into events. Its loading flag is watched by an
 * InteractionObserver, which keeps the loading interactions in activeInteractions and sets
 * isLoadingState to whether that list is non-empty. When the view model is cleared, every
 * canceller in the group and every interaction's tasks are cancelled.
 */
package com.yandex.passport.internal.ui.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.CancelableRegistry;
import com.yandex.passport.async.CancellationGroup;
import com.yandex.passport.internal.interaction.BaseInteraction;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.ui.widget.SingleEventLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base view model: forwards events and loading state of its interactions and cancels running work when cleared.
 */
public class BaseViewModel2 extends ViewModel {
    public final SingleEventLiveData<EventError> events = new SingleEventLiveData<>();

    /**
     * Starts false, so nothing shows as loading before an interaction reports.
     */
    public final SafeMutableLiveData<Boolean> isLoadingState = SafeMutableLiveData.Companion.create(Boolean.FALSE);

    public final SingleEventLiveData<EventError> getEvents() {
        return events;
    }

    public final SafeMutableLiveData<Boolean> getLoading() {
        return isLoadingState;
    }

    /**
     * Empty hooks; overrides must call super.
     */
    @CallSuper
    public void saveState(@NonNull Bundle outState) {
    }

    @CallSuper
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancellers.cancel();
        for (BaseInteraction interaction : interactions) {
            interaction.cancelAll();
        }
    }

    public final CancellationGroup cancellers = new CancellationGroup();
    public final CancelableRegistry keyedCancellers = new CancelableRegistry();

    public final void addCanceller(@NonNull AvatarSubscription canceller) {
        cancellers.add(canceller);
    }

    /**
     * Registered under its request code and also put in the group, so onCleared cancels it as
     * well.
     */
    public final void addKeyedCanceller(int requestCode, @NonNull AvatarSubscription canceller) {
        keyedCancellers.register(requestCode, canceller);
        cancellers.add(canceller);
    }

    public final <T extends BaseInteraction> T addInteraction(T interaction) {
        interactions.add(interaction);
        // Errors from every interaction end up in the same events stream.
        interaction.errors.observeForever(event -> this.events.setValue(event));
        interaction.loading.observeForever(new InteractionObserver<>(this, interaction));
        return interaction;
    }

    /**
     * Same as addInteraction; the interaction is returned so that it can be kept in a field.
     */
    public final <T extends BaseInteraction> T registerInteraction(T interaction) {
        return addInteraction(interaction);
    }

    /**
     * An interaction given as a canceller is added as an interaction: onCleared cancels its tasks.
     */
    public final <T extends BaseInteraction> T addCanceller(T interaction) {
        return addInteraction(interaction);
    }

    /**
     * Another alias of addInteraction.
     */
    public final <T extends BaseInteraction> T addViewModel(T interaction) {
        return addInteraction(interaction);
    }

    public final <T extends BaseInteraction> T attach(T interaction) {
        return addInteraction(interaction);
    }

    /**
     * Returns the same object as getLoading, as getErrorsLiveData does for getEvents.
     */
    public final SafeMutableLiveData<Boolean> getLoadingLiveData() {
        return isLoadingState;
    }

    public final SingleEventLiveData<EventError> getErrorsLiveData() {
        return events;
    }

    public final List<BaseInteraction> interactions = new ArrayList<>();

    /**
     * Edited by InteractionObserver: a true adds the interaction and a false removes one
     * occurrence, so two trues then one false leave it listed and loading true.
     */
    public final List<BaseInteraction> activeInteractions = new ArrayList<>();
}
