package com.yandex.passport.auth.flow;

import com.yandex.passport.async.Consumer;

/**
 * Passes each success value unchanged and untyped to the wrapped callback.
 */
public final class ResultCallbackAdapter implements Consumer {

    public final ml.l_2 mCallback;

    public ResultCallbackAdapter(ml.l_2 callback) {
        this.mCallback = callback;
    }

    @Override
    public final void accept(Object o) {
        mCallback.invoke(o);
    }
}
