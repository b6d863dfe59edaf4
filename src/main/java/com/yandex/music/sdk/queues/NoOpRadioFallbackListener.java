/*
 * Fallback content listener that does nothing with any radio request outcome: onStart and onError
 * only check their arguments for null, and onSuccess is empty.
 */
package com.yandex.music.sdk.queues;

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;

import com.yandex.music.sdk.requestdata.RadioRequest;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpRadioFallbackListener implements FallbackContentLauncher.Listener {

    @Override
    public void onStart(RadioRequest request) {
        Intrinsics.checkNotNullParameter(this, "this");
        // A null request, or a null error in onError, makes these checks throw, so the listener
        // still reacts to bad input.
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void onError(RadioRequest request, ContentControlEventListener.ErrorType error) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onSuccess(RadioRequest request) {
    }
}
