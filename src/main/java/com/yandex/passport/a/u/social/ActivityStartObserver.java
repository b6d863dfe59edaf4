/*
 * Turns each IntentRoute value into an activity launch from the stored fragment. The route builds
 * its intent from the fragment's context, and the result comes back to that fragment under the
 * route's request code. requireContext throws if the fragment is not attached when a value
 * arrives.
 */
package com.yandex.passport.a.u.social;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.fragment.IntentRoute;
import com.yandex.passport.internal.ui.social.SocialAuthFragment;
import com.yandex.passport.ui.widget.ValueObserver;

public final class ActivityStartObserver<T> implements ValueObserver<IntentRoute>
{
    public final SocialAuthFragment fragment;

    @Override
    public final void onChanged(IntentRoute info) {
        Fragment fragment = this.fragment;
        fragment.startActivityForResult(info.createIntent(fragment.requireContext()), info.getRequestCode());
    }

    public ActivityStartObserver(SocialAuthFragment $receiver) {
        this.fragment = $receiver;
    }
}
