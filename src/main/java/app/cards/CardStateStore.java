/*
 * Declares a main-thread store of card states: one lookup keyed by card and version together, and
 * another keyed by card alone.
 */
package app.cards;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CardStateStore {

    @MainThread
    @Nullable
    String lookup(@NonNull String cardId, @NonNull String version);

    @MainThread
    void setState(@NonNull String cardId, @NonNull String state);

    @MainThread
    void putByPair(@NonNull String cardId, @NonNull String version, @NonNull String state);

    @MainThread
    @Nullable
    String getState(@NonNull String cardId);
}
