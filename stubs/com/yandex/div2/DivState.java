package com.yandex.div2;

import java.util.List;

/** Stand-in for the div SDK's state div (the SDK is not in the tree): its states, each with a div or none. */
public final class DivState extends DivBase {
    public final List<State> states;

    public DivState(List<State> states) {
        this.states = states;
    }

    public static final class State {
        public final Div div;

        public State(Div div) {
            this.div = div;
        }
    }
}
