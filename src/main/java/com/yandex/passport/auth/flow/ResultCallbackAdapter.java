/*
 * Lets a Kotlin one-argument function serve as a Consumer, forwarding each accepted value
 * unchanged and discarding the function's result.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.async.Consumer;

public final class ResultCallbackAdapter implements Consumer {

    public final kotlin.jvm.functions.Function1 mCallback;

    public ResultCallbackAdapter(kotlin.jvm.functions.Function1 callback) {
        this.mCallback = callback;
    }

    @Override
    public final void accept(Object o) {
        mCallback.invoke(o);
    }
}
