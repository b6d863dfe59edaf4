package com.google.firebase.crashlytics.internal.common;

import kotlin.jvm.functions.Function0;

/**
 * The radio's one-shot play override: a gives the playback facade's current ForcePlayback, and b,
 * set when a station starts, makes the next prepared track read it once.
 */
public final class d_2 {

    public final Function0<?> a;

    public boolean b;

    public d_2(Function0<?> a) {
        this.a = a;
    }
}
