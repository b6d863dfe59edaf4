package com.yandex.passport.async;

/**
 * The task Task.onSuccess makes: the source's result goes to the consumer and on unchanged.
 */
public class FilmPaymentPresenter extends Task {
    public final Task first;
    public final Consumer consumer;

    public FilmPaymentPresenter(Task task, Task parentTask, Consumer consumer) {
        super(parentTask);
        this.first = task;
        this.consumer = consumer;
    }

    @Override
    public Object compute() throws Exception {
        Object result = this.first.compute();
        throwIfCancelled();
        this.consumer.accept(result);
        return result;
    }
}
