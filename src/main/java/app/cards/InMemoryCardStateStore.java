/*
 * Keeps card states in memory in two separate insertion-ordered maps, one keyed by card and
 * version and one by card alone, so a state set through one pair of methods is never seen by the
 * other pair.
 */
package app.cards;

import androidx.annotation.MainThread;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@MainThread
public final class InMemoryCardStateStore implements CardStateStore {
    /**
     * Pair keys compare both parts, so one card with two versions gives two entries.
     */
    public final Map<Pair<String, String>, String> pairStates = new LinkedHashMap<>();
    public final Map<String, String> stateByCard = new LinkedHashMap<>();

    @Override
    public String lookup(String cardId, String version) {
        return pairStates.get(new Pair<>(cardId, version));
    }

    @Override
    public void setState(String cardId, String state) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(state, "state");
        stateByCard.put(cardId, state);
    }

    @Override
    public void putByPair(String cardId, String version, String state) {
        pairStates.put(new Pair<>(cardId, version), state);
    }

    @Override
    public String getState(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        return stateByCard.get(cardId);
    }
}
