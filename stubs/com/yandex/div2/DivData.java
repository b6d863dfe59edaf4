package com.yandex.div2;

import java.util.Collections;
import java.util.List;

/** Stand-in for the div SDK's layout data (the SDK is not in the tree): its states (c), each with its id (b). */
public final class DivData {
    public static final a_2 g = new a_2();

    /** Stand-in for the model's companion. */
    public static final class a_2 {
    }

    public final List<State> c;

    public DivData(List<State> states) {
        this.c = states == null ? Collections.<State>emptyList() : states;
    }

    public static final class State {
        public final int b;

        public State(int stateId) {
            this.b = stateId;
        }
    }
}
