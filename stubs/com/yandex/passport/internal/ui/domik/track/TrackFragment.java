package com.yandex.passport.internal.ui.domik.track;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the sign-in SDK's track screen that the merged observer classes
 * (observers.DispatchingObserver, observers.ObserverDispatcher2) name: nothing creates it here,
 * and a change of its state shows nothing.
 */
public class TrackFragment extends Fragment {

    public void onStateChanged(boolean state) {
    }
}
