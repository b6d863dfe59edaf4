/*
 * Gives BaseFragmentNavigator a final, directly constructible form that adds nothing of its own.
 */
package ru.syreno.tv.utils;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * DefaultFragmentNavigator, with its target of FragmentManager
 */
public final class DefaultFragmentNavigator extends BaseFragmentNavigator {
    /**
     * Forwards all four arguments unchanged to the BaseFragmentNavigator constructor; the
     * initializer takes a Fragment and a Boolean and returns Unit.
     */
    public DefaultFragmentNavigator(Context context, FragmentManager manager, @IdRes int containerId, kotlin.jvm.functions.Function2<? super Fragment, ? super Boolean, kotlin.Unit> initializer) {
        super(context, manager, containerId, initializer);
    }
}
