/*
 * Links an auto-resize text listener to its recognition fragment, with a flag recording whether it
 * was dismissed.
 */
package ru.yandex.tellavik.gui;

public class FragmentTextCallback implements AutoResizeTextView.AutoResizeListener {

    public final BaseSpeakFragment fragment;
    public boolean isDismissed;

    /**
     * @param fragment фрагмент с распознаванием.
     */
    public FragmentTextCallback(BaseSpeakFragment fragment) {
        this.fragment = fragment;
    }
}
