package com.bumptech.glide.load.engine;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.systemstate.SystemStateHandler;

/**
 * A module of the graph; the type only tells its instances apart.
 */
public final class n_2 {
    public final int type;

    public n_2(int type) {
        this.type = type;
    }

    public SystemStateHandler a(SystemStateHandler systemStateHandler) {
        Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
        return systemStateHandler;
    }
}
