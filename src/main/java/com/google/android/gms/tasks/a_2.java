package com.google.android.gms.tasks;

/**
 * Play services' Continuation under the name that the compiled code uses: then hands the task to d.
 */
public interface a_2<TResult, TContinuationResult> extends Continuation<TResult, TContinuationResult> {

    TContinuationResult d(Task<TResult> task) throws Exception;

    @Override
    default TContinuationResult then(Task<TResult> task) throws Exception {
        return d(task);
    }
}
