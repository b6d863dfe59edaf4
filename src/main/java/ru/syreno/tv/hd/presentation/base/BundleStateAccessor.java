/*
 * Gets a state value from an object, and reads, writes, removes or compares it in a Bundle by key.
 */
package ru.syreno.tv.hd.presentation.base;

import android.os.Bundle;

public interface BundleStateAccessor<T, S> {
    boolean compare(S s, S s2);

    S get(T t);

    S read(Bundle bundle, String str);

    void remove(Bundle bundle, String str);

    void write(Bundle bundle, String str, S s);
}
