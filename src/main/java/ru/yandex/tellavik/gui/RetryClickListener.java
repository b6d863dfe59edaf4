/*
 * Handles the error screen's retry controls. It acts on the first click only: it logs the press
 * and timing, stops the fragment's spotter and switches to BaseSpeakFragment. retryEnabled stays
 * false until ErrorFragment2 creates its view again, so taps that follow do nothing.
 */
package ru.yandex.tellavik.gui;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final ErrorFragment2 fragment;

    public RetryClickListener(ErrorFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.retryEnabled) {
            return;
        }
        fragment.retryEnabled = false;

        EventLoggerProvider.getEventLogger().logButtonPressed("ysk_gui_button_repeat_pressed", null);
        EventLoggerProvider.getEventLogger().logUiTimingsEvent("retry");

        if (fragment.recognizer != null) {
            fragment.recognizer.stop();
        }

        FragmentSwitcher.replaceFragment(fragment.getActivity(), BaseSpeakFragment.newInstance(true), BaseSpeakFragment.TAG);
    }
}
