/*
 * Holder with final fields for the Activity class to start, an int of flags and an optional
 * argument list; equals, hashCode and toString are built from all three fields, in the manner of a
 * Kotlin data class.
 */
package ru.syreno.tv.utils;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StartParams {
    public final Class<? extends Activity> destinationClass;
    public final int flags;
    public final List<Object> args;

    public StartParams(Class<? extends Activity> destinationClass, int flags, List<? extends Object> args) {
        Intrinsics.checkNotNullParameter(destinationClass, "destinationClass");
        this.destinationClass = destinationClass;
        this.flags = flags;
        // The list reference is kept as given and may be null; later changes to that list show up
        // in equals and hashCode.
        this.args = (List<Object>) args;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartParams)) {
            return false;
        }
        StartParams startParams = (StartParams) obj;
        if (!Intrinsics.areEqual(this.destinationClass, startParams.destinationClass)) {
            return false;
        }
        if (this.flags != startParams.flags) {
            return false;
        }
        return Intrinsics.areEqual(this.args, startParams.args);
    }

    @Override
    public int hashCode() {
        // Combines the class hash, flags and list hash as ((c * 31) + f) * 31 + l, with a null
        // list giving l = 0.
        int hashCode = ((this.destinationClass.hashCode() * 31) + this.flags) * 31;
        List<Object> list = this.args;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "StartParams(destinationClass=" + this.destinationClass + ", flags=" + this.flags + ", args=" + this.args + ')';
    }
}
