/*
 * A function from Context to Boolean, marked for worker threads.
 */
package app.passport;

import android.content.Context;

import androidx.annotation.WorkerThread;

import app.functions.UnaryFunction;

@WorkerThread
public interface ContextPredicate
    extends UnaryFunction<Context, Boolean> {
}
