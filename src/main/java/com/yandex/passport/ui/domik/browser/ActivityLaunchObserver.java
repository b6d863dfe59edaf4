/*
 * On each emitted Uri, builds a browser intent for it with BrowserUtils and starts it from the
 * owning fragment for a result. The result comes back under request code 1001.
 */
package com.yandex.passport.ui.domik.browser;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.browser.BrowserUtils;

public final class ActivityLaunchObserver<T> implements Observer<Uri> {
    public final NativeToBrowserAuthFragment owner;

    public ActivityLaunchObserver(NativeToBrowserAuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Uri uri) {
        NativeToBrowserAuthFragment fragment = this.owner;
        // requireContext throws IllegalStateException if the fragment is not attached when the Uri
        // arrives.
        Context requireContext = fragment.requireContext();
        fragment.startActivityForResult(BrowserUtils.createBrowserIntent(requireContext, uri, null, true), 1001);
    }
}
