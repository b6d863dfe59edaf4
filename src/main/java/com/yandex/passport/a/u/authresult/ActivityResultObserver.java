/*
 * Launches an activity for a result each time the observed route changes. The intent is built from
 * the route using the fragment's context, and the route's request code is used.
 */
package com.yandex.passport.a.u.authresult;

import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.ui.widget.ValueObserver;

public final class ActivityResultObserver<T> implements ValueObserver<IntentRoute> {
    public final AuthSdkFragment fragment;

    public ActivityResultObserver(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override
    public final void onChanged(IntentRoute info) {
        this.fragment.startActivityForResult(info.createIntent(this.fragment.requireContext()), info.getRequestCode());
    }
}
