package com.yandex.music.sdk.queues;

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;

import com.yandex.music.sdk.requestdata.RadioRequest;

import compare.g_2;

/**
 * Ignores all three callbacks. Start and failure only check their arguments, and completion does
 * nothing.
 */
public final class NoOpRadioFallbackListener implements FallbackContentLauncher.Listener {

    @Override
    public void onStart(RadioRequest request) {
        g_2.f(this, "this");
        g_2.f(request, "request");
    }

    @Override
    public void onError(RadioRequest request, ContentControlEventListener.ErrorType error) {
        g_2.f(this, "this");
        g_2.f(request, "request");
        g_2.f(error, "error");
    }

    @Override
    public void onSuccess(RadioRequest request) {
    }
}
