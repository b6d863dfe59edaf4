/*
 * Keeps String state in a Bundle via putString, getString and remove by key; subclasses supply
 * get.
 */
package ru.syreno.tv.hd.presentation.base;

import android.os.Bundle;

public abstract class StringStateSaver<T> implements BundleStateAccessor<T, String> {
    @Override
    public void remove(Bundle bundle, String str) {
        bundle.remove(str);
    }

    @Override
    public String read(Bundle bundle, String str) {
        return bundle.getString(str);
    }

    @Override
    public void write(Bundle bundle, String str, String str2) {
        bundle.putString(str, str2);
    }

    @Override
    public boolean compare(String str, String str2) {
        String str3 = str2;
        // A null second value throws from the Kotlin check; a null first value just compares
        // unequal to it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "selected2");
        return kotlin.jvm.internal.Intrinsics.areEqual(str, str3);
    }
}
