/*
 * Implements FragmentHost on one FragmentManager and one container view id. Every fragment
 * operation fetches the manager through getFragmentManager2 and does nothing, or returns null,
 * when that is null. addFragment, removeFragment and putFragment commit a transaction and then
 * report to the optional callback: true for a fragment being added, false for one being removed or
 * replaced. Commits are asynchronous, so the callback fires before the manager applies the change;
 * executePendingTransactions applies pending transactions at once.
 */
package ru.syreno.tv.utils;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public abstract class BaseFragmentNavigator implements FragmentHost {
    /**
     * Optional listener that receives each fragment and whether it was just added (true) or
     * removed or replaced (false).
     */
    public final Function2<Fragment, Boolean, Unit> callback;
    public final int containerId;
    public final Context context;
    public final FragmentManager fragmentManager;

    public BaseFragmentNavigator(Context context, FragmentManager fragmentManager, @IdRes int containerId, Function2<? super Fragment, ? super Boolean, Unit> callback) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.callback = (Function2<Fragment, Boolean, Unit>) callback;
    }

    /**
     * Every operation reaches the manager through this method, and a subclass override that
     * returns null turns them all into no-ops.
     */
    public FragmentManager getFragmentManager2() {
        return this.fragmentManager;
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public Fragment get(String tag) {
        FragmentManager fragmentManager = getFragmentManager2();
        if (fragmentManager == null) {
            return null;
        }
        return fragmentManager.findFragmentByTag(tag);
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public Context getContext() {
        return this.context;
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public List<Fragment> getFragments() {
        FragmentManager fragmentManager = getFragmentManager2();
        if (fragmentManager == null) {
            return null;
        }
        return fragmentManager.getFragments();
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public FragmentManager getFragmentManager() {
        return getFragmentManager2();
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public void removeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager2();
        if (fragmentManager == null) {
            return;
        }
        // commitAllowingStateLoss lets the removal go ahead even after state has been saved,
        // though that change is then not saved.
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        Function2<Fragment, Boolean, Unit> callback2 = this.callback;
        if (callback2 == null) {
            return;
        }
        callback2.invoke(fragment, false);
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager2();
        if (fragmentManager == null) {
            return;
        }
        // The tag is the class's simple name, so two fragments of one class share a tag and get
        // cannot tell them apart.
        fragmentManager.beginTransaction().add(this.containerId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        Function2<Fragment, Boolean, Unit> callback2 = this.callback;
        if (callback2 == null) {
            return;
        }
        callback2.invoke(fragment, true);
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public void clearFragments() {
        List<Fragment> fragments = getFragments();
        if (fragments == null) {
            return;
        }
        // Iterating over a copy keeps the loop independent of the manager's list while removals
        // are issued; only fragments in containerId are removed.
        for (Fragment fragment : new java.util.ArrayList<>(fragments)) {
            if (fragment.getId() == this.containerId) {
                removeFragment(fragment);
            }
        }
    }

    public void executePendingTransactions() {
        FragmentManager fragmentManager = getFragmentManager2();
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.executePendingTransactions();
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getFragmentManager2();
        if (fragmentManager == null) {
            return null;
        }
        return fragmentManager.findFragmentById(this.containerId);
    }

    @Override // ru.syreno.tv.utils.FragmentHost
    public void putFragment(Fragment fragment, boolean addToBackStack, String tag, Function1<? super Fragment, Unit> onCommit) {
        FragmentManager fragmentManager = getFragmentManager2();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // the fragment being replaced, reported to the callback as hidden
        Fragment replaced = null;
        // With the back stack, the new fragment is added on top and the current one stays, so
        // replaced stays null and no fragment is reported hidden; popping the back stack undoes
        // the addition.
        if (addToBackStack) {
            transaction.add(this.containerId, fragment, tag);
            transaction.addToBackStack(null);
        } else {
            replaced = fragmentManager.findFragmentById(this.containerId);
            transaction.replace(this.containerId, fragment, tag);
        }
        // Together with the check after commit, this makes onCommit run once per call, whichever
        // branch was taken.
        if (onCommit != null && !addToBackStack) {
            transaction.runOnCommit(() -> onCommit.invoke(fragment));
        }
        // Unlike the other operations here, plain commit throws IllegalStateException if it is
        // called after the host's state has been saved.
        transaction.commit();
        if (onCommit != null && addToBackStack) {
            // A back-stack transaction cannot carry runOnCommit; a follow-up transaction, executed
            // after it, runs onCommit instead.
            fragmentManager.beginTransaction().runOnCommit(() -> onCommit.invoke(fragment)).commit();
        }
        // Example: putting B without the back stack while A fills the container reports (A, false)
        // and then (B, true).
        if (replaced != null) {
            Function2<Fragment, Boolean, Unit> replacedCallback = this.callback;
            if (replacedCallback != null) {
                replacedCallback.invoke(replaced, false);
            }
        }
        Function2<Fragment, Boolean, Unit> callback2 = this.callback;
        if (callback2 == null) {
            return;
        }
        callback2.invoke(fragment, true);
    }
}
