package tv.player;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.syreno.tv.presentation.player.BasePlayerFragment;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;

/**
 * After each back stack change, moves focus into a MusicDeepdiveFragment if it is now the current
 * fragment. Any other fragment is left alone.
 */
public final class BackStackFocusListener implements FragmentManager.OnBackStackChangedListener {

    public final BasePlayerFragment<?> fragment;

    public BackStackFocusListener(BasePlayerFragment<?> basePlayerFragment) {
        this.fragment = basePlayerFragment;
    }

    @Override
    public final void onBackStackChanged() {
        int i = BasePlayerFragment.defaultValue;
        Fragment currentFragment = fragment.fragmentHost().getCurrentFragment();
        MusicDeepdiveFragment musicFragment = currentFragment instanceof MusicDeepdiveFragment ? (MusicDeepdiveFragment) currentFragment : null;
        if (musicFragment != null) {
            View focusTarget = musicFragment.getFocusedView();
            Boolean focused = focusTarget != null ? Boolean.valueOf(focusTarget.requestFocus()) : null;
            // Falls back to the fragment's root view only when focusedView is null, not when
            // requestFocus returns false. requireView throws if the fragment has no view.
            if (focused == null) {
                musicFragment.requireView().requestFocus();
            }
        }
    }
}
