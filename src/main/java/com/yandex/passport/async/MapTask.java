/*
 * Transforms the first task's result with the function, checking cancellation before and after
 * applying it.
 */
package com.yandex.passport.async;

public class MapTask extends Task {
    public final Task first;
    public final ThrowingFunction function;

    public MapTask(Task task, Task parentTask, ThrowingFunction throwingFunction) {
        super(parentTask);
        this.first = task;
        this.function = throwingFunction;
    }

    @Override
    public Object compute() throws Exception {
        Object input = this.first.compute();
        throwIfCancelled();
        Object result = this.function.apply(input);
        // A value produced after cancellation is dropped; the chain throws instead of returning
        // it.
        throwIfCancelled();
        return result;
    }
}
