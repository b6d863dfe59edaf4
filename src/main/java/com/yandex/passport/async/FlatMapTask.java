/*
 * Chains two tasks: it computes the first task, applies the function to get a second task and
 * returns that task's result. Cancellation is checked after each step.
 */
package com.yandex.passport.async;

public class FlatMapTask extends Task {
    public final Task first;
    public final ThrowingFunction function;

    public FlatMapTask(Task task, Task parentTask, ThrowingFunction throwingFunction) {
        super(parentTask);
        this.first = task;
        this.function = throwingFunction;
    }

    @Override
    public Object compute() throws Exception {
        Object input = this.first.compute();
        // A cancel that lands while the first task computes stops the chain before the function
        // runs.
        throwIfCancelled();
        Task task = (Task) this.function.apply(input);
        throwIfCancelled();
        return task.compute();
    }
}
