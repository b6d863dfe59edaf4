/*
 * Hosts a FragmentBackStack and shows the entry it resolves in the container view. pushScreen and
 * onBackPressed first change the stack. Then they either finish the activity when the stack is
 * empty or call replaceFragment, which resolves the best entry and swaps its fragment in. The
 * stack is written to the saved state after the base activity's own state, and read back before
 * the base onCreate runs.
 */
package com.yandex.passport.internal.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.ui.base.FragmentBackStack;
import com.yandex.passport.ui.common.BaseActivity2;

/**
 * An activity with a {@link FragmentBackStack}.
 * <p>
 * {@link #getBackStack()} gives access to the stack, which drives the fragment shown in
 * {@link R.id#container}.
 */
public class BackStackActivity extends BaseActivity2 {

    @NonNull
    public final FragmentBackStack backStack;

    public BackStackActivity() {
        backStack = new FragmentBackStack();
    }

    private void replaceFragment() {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        final int container = R.id.container;

        // Checked before replacing: the first fragment appears without animation and is not put on
        // the framework back stack, while later ones animate and are.
        final boolean hasFragment = fm.findFragmentById(container) != null;
        final FragmentBackStack.Entry best = backStack.resolve(this, getSupportFragmentManager());

        // A null resolve is reported and leaves the shown fragment unchanged.
        if (best == null) {
            ComponentProvider.getComponent().getEventReporter().reportEmptyBackStack();
            return;
        }

        if (hasFragment) {
            final int[] animations = best.getAnimations();
            // The entry supplies the enter and exit animations; the pop animations are 0, meaning
            // none.
            ft.setCustomAnimations(animations[0], animations[1], 0, 0);
            ft.addToBackStack(null);
        }

        ft.replace(container, best.getFragment(), best.getTag());

        ft.commitAllowingStateLoss();
    }

    public void onFinished(@SuppressWarnings("unused") Object metadata) {
        finish();
    }

    @NonNull
    public FragmentBackStack getBackStack() {
        return backStack;
    }

    @Override
    public void onBackPressed() {
        final FragmentBackStack.Entry top = getBackStack().peek();
        // Back is swallowed only when the top entry exists, its fragment is a BaseFragment and
        // that fragment reports isBlockingBack; in every other case the stack is popped.
        if (!(top == null || !(top.getFragment() instanceof BaseFragment)) &&
                ((BaseFragment) top.getFragment()).isBlockingBack()) {
            return;
        }

        getBackStack().pop();

        if (getBackStack().isEmpty()) {
            finish();
            return;
        }

        replaceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            getBackStack().restoreState(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getBackStack().saveState(outState);
    }

    public void pushScreen(@NonNull BackStackEntry entry) {
        getBackStack().push(entry);

        if (getBackStack().isEmpty()) {
            finish();
            return;
        }

        replaceFragment();
    }
}
