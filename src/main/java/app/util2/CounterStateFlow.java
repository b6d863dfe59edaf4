/*
 * Exposes an integer counter as a StateFlow built on a SharedFlowImpl created with two zeros and a
 * null third argument.
 */
package app.util2;

import kotlinx.coroutines.flow.SharedFlowImpl;

import flow.StateFlow;

public final class CounterStateFlow extends SharedFlowImpl<Integer> implements StateFlow {

    protected CounterStateFlow() {
        super(0, 0, null);
    }

    @Override
    public Object getValue() {
        Integer value;
        synchronized (this) {
            value = ((Number) p()).intValue();
        }
        return value;
    }

    public final boolean increment(int i) {
        boolean emitted;
        // The read and the write both happen under the lock on this object, so two concurrent
        // increments do not start from the same old value; with current 3 and i = 2 the new value
        // is 5.
        synchronized (this) {
            emitted = a(((Number) p()).intValue() + i);
        }
        return emitted;
    }
}
