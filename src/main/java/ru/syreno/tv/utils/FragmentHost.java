/*
 * Declares what a fragment host exposes: its Context and FragmentManager, lookup by tag, a
 * fragment list that can be added to, removed from or cleared, the current fragment, and placing a
 * fragment.
 */
package ru.syreno.tv.utils;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The host (component with FragmentManager) of shown fragments
 */
public interface FragmentHost {
    Context getContext();

    FragmentManager getFragmentManager();

    Fragment get(String tag);

    List<Fragment> getFragments();

    void addFragment(Fragment fragment);

    void removeFragment(Fragment fragment);

    void clearFragments();

    Fragment getCurrentFragment();

    /**
     * initializer may be null; FragmentHostDefaults.putFragment calls this after nulling the
     * arguments its mask marks as omitted.
     */
    void putFragment(Fragment fragment, boolean addToBackStack, String tag, @Nullable kotlin.jvm.functions.Function1<? super Fragment, kotlin.Unit> initializer);
}
