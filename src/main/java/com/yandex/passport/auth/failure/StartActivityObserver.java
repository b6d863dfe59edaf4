/*
 * Starts each intent route for a result from the SSO fragment. The intent is built with the
 * fragment's context, where requireContext throws if the fragment is detached, and the result
 * comes back with the route's request code.
 */
package com.yandex.passport.auth.failure;

import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityObserver<T> implements ValueObserver<IntentRoute> {
    public final SsoFragment fragment;

    @Override
    public final void onChanged(IntentRoute intentRoute) {
        Intrinsics.checkNotNullParameter(intentRoute, "info");
        this.fragment.startActivityForResult(intentRoute.createIntent(this.fragment.requireContext()), intentRoute.getRequestCode());
    }

    public StartActivityObserver(SsoFragment ssoFragment) {
        this.fragment = ssoFragment;
    }
}
