/*
 * Fills in omitted optional arguments of FragmentHost.putFragment from a bit mask, then delegates
 * to the host.
 */
package ru.syreno.tv.utils;

import androidx.fragment.app.Fragment;

public final class FragmentHostDefaults {

    /**
     * Mask value 4 nulls tag and 8 nulls initializer, so mask 12 forwards both as null; other bits
     * are ignored, and a non-null thiz throws before anything is forwarded.
     */
    public static void putFragment(FragmentHost host, Fragment fragment, boolean animated, String tag, kotlin.jvm.functions.Function1<? super Fragment, kotlin.Unit> initializer, int mask, Object thiz) {
        if (thiz != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: putFragment");
        }
        if ((mask & 4)!=0) tag = null;
        if ((mask & 8)!=0) initializer = null;
        host.putFragment(fragment, animated, tag, initializer);
    }
}
