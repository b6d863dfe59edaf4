package com.yandex.music.shared.unified.playback.domain;

import androidx.annotation.CallSuper;

import app.core.VariantHolder;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancellableTask implements Runnable {

    public final VariantHolder cancellation;

    public CancellableTask() {
        this(null, 1);
    }

    // Bit 0 of defaults requests a fresh cancellation holder instead of the given one.
    public CancellableTask(VariantHolder cancellationHolder, int defaults) {
        VariantHolder holder;
        if ((defaults & 1) != 0) {
            holder = new VariantHolder<>(22);
        } else {
            holder = cancellationHolder;
        }
        // With bit 0 clear, a null holder throws NullPointerException here.
        Objects.requireNonNull(holder, "cancellation");
        this.cancellation = holder;
    }

    public final boolean isCancelled() {
        return ((AtomicBoolean) this.cancellation.first).get();
    }

    /**
     * Overrides must call this, or a cancel left from an earlier run stays set; the holder's value
     * must be an AtomicBoolean.
     */
    @Override // java.lang.Runnable
    @CallSuper
    public void run() {
        // Clear a previous cancellation before the task runs again.
        ((AtomicBoolean) this.cancellation.first).compareAndSet(true, false);
    }
}
