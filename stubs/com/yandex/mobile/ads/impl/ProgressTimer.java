package com.yandex.mobile.ads.impl;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: while started, reads the position from its context every 200 ms on the main looper and
 * hands it to its listener.
 */
public final class ProgressTimer {

    public interface TimerListener {
        void dispatchProgress(long progress, long duration);
    }

    private static final long INTERVAL_MS = 200L;

    @NonNull
    private final TimerContext context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private TimerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            final TimerListener current = listener;
            if (current != null) {
                current.dispatchProgress(context.getPosition(), context.getDuration());
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public ProgressTimer(@NonNull TimerContext context) {
        this.context = context;
    }

    public void setListener(@Nullable TimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
