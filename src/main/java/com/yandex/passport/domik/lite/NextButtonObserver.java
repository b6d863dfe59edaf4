/*
 * Shows the fragment's browser button when the delivered account list has at least one item and
 * hides it otherwise.
 */
package com.yandex.passport.domik.lite;

import android.view.View;
import android.widget.Button;

import com.yandex.passport.ui.domik.tracks.AccountItem;
import com.yandex.passport.ui.widget.ValueObserver;

import java.util.List;

public final class NextButtonObserver<T> implements ValueObserver {
    public final LiteMessageSentFragment fragment;

    public final void onChanged(List<AccountItem> it) {
        Button buttonNext = fragment.getButtonBrowser();
        // Example: one account gives VISIBLE; an empty list gives GONE, so the button also stops
        // taking layout space.
        buttonNext.setVisibility(it.isEmpty() ^ true ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onChanged(Object value) {
        // Raw-typed bridge; any value that is not a List throws ClassCastException here.
        onChanged((List) value);
    }

    public NextButtonObserver(LiteMessageSentFragment fragment) {
        this.fragment = fragment;
    }
}
