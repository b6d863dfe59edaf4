package com.yandex.passport.internal.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.passport.internal.ui.fragment.BackStackEntry;

import java.util.ArrayList;

/**
 * The screens a back stack activity has shown, newest last. A screen's fragment is built when it
 * is pushed; after the activity is recreated only the tags and transitions come back, and the
 * fragments are found again in the fragment manager by tag.
 */
public class FragmentBackStack {

    private static final String KEY_TAGS = "passport-back-stack-tags";
    private static final String KEY_TRANSITIONS = "passport-back-stack-transitions";

    private final ArrayList<Entry> entries = new ArrayList<>();

    /**
     * The entry's parent goes first (a back-only one pops the top screen). A back-only entry pops
     * the top screen; any other entry builds its fragment and goes on top, in place of the top
     * screen when the router says BACK may not go back to it (its third argument, canGoBack).
     */
    public void push(@NonNull BackStackEntry entry) {
        if (entry.getParent() != null) {
            push(entry.getParent());
        }
        if (entry.isBackOnly() || !entry.isAnimated()) {
            pop();
        }
        if (entry.isBackOnly()) {
            return;
        }
        BackStackEntry.Transition transition = entry.isAnimated() ? entry.getTransition() : BackStackEntry.Transition.NONE;
        entries.add(new Entry(entry.getTag(), entry.createFragment(), transition));
    }

    public void pop() {
        if (!entries.isEmpty()) {
            entries.remove(entries.size() - 1);
        }
    }

    @Nullable
    public Entry peek() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public int size() {
        return entries.size();
    }

    public boolean contains(@NonNull String tag) {
        for (Entry entry : entries) {
            if (entry.tag.equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The top entry with its fragment, or null when the stack is empty or the top fragment was
     * lost with the activity and the fragment manager no longer holds it.
     */
    @Nullable
    public Entry resolve(@NonNull FragmentActivity activity, @NonNull FragmentManager fragmentManager) {
        Entry top = peek();
        if (top == null) {
            return null;
        }
        if (top.fragment == null) {
            top.fragment = fragmentManager.findFragmentByTag(top.tag);
        }
        return top.fragment == null ? null : top;
    }

    public void saveState(@NonNull Bundle outState) {
        ArrayList<String> tags = new ArrayList<>();
        ArrayList<String> transitions = new ArrayList<>();
        for (Entry entry : entries) {
            tags.add(entry.tag);
            transitions.add(entry.transition.name());
        }
        outState.putStringArrayList(KEY_TAGS, tags);
        outState.putStringArrayList(KEY_TRANSITIONS, transitions);
    }

    public void restoreState(@NonNull Bundle savedState) {
        ArrayList<String> tags = savedState.getStringArrayList(KEY_TAGS);
        ArrayList<String> transitions = savedState.getStringArrayList(KEY_TRANSITIONS);
        if (tags == null || transitions == null) {
            return;
        }
        entries.clear();
        for (int i = 0; i < tags.size(); i++) {
            entries.add(new Entry(tags.get(i), null, BackStackEntry.Transition.valueOf(transitions.get(i))));
        }
    }

    /**
     * One screen of the stack.
     */
    public static final class Entry {
        @NonNull
        public final String tag;
        @Nullable
        public Fragment fragment;
        @NonNull
        public final BackStackEntry.Transition transition;

        public Entry(@NonNull String tag, @Nullable Fragment fragment, @NonNull BackStackEntry.Transition transition) {
            this.tag = tag;
            this.fragment = fragment;
            this.transition = transition;
        }

        @NonNull
        public String getTag() {
            return tag;
        }

        @Nullable
        public Fragment getFragment() {
            return fragment;
        }

        /**
         * The enter and exit animations of the screen's transition: a slide, a fade for dialogs,
         * none for NONE.
         */
        @NonNull
        public int[] getAnimations() {
            switch (transition) {
                case SLIDE:
                    return new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right};
                case DIALOG:
                    return new int[]{android.R.anim.fade_in, android.R.anim.fade_out};
                default:
                    return new int[]{0, 0};
            }
        }
    }
}
