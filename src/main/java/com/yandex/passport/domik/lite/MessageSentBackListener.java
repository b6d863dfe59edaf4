package com.yandex.passport.domik.lite;

import android.view.View;

public final class MessageSentBackListener implements View.OnClickListener {
    public final LiteMessageSentFragment fragment;

    /**
     * The screen's button leaves the message screen the way the back key does.
     */
    @Override
    public final void onClick(View it) {
        fragment.requireActivity().onBackPressed();
    }

    public MessageSentBackListener(LiteMessageSentFragment fragment) {
        this.fragment = fragment;
    }
}
