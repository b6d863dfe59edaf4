/*
 * On click, builds an UnsubscribeMailing from the checkbox through its factory and submits it to
 * the fragment as an auth action.
 */
package com.yandex.passport.domik.lite;

import android.view.View;
import android.widget.CheckBox;

import com.yandex.passport.internal.ui.domik.UnsubscribeMailing;

public final class UnsubscribeMailingClickListener implements View.OnClickListener {
    public final LiteAccountIntroFragment fragment;
    public final CheckBox unsubscribeMailingCheckBox;

    @Override
    public final void onClick(View it) {
        // The checkbox object itself is passed on each click, so the factory sees it as it is at
        // that moment.
        fragment.submitAuthAction(
                UnsubscribeMailing.factory.create(unsubscribeMailingCheckBox)
        );
    }

    public UnsubscribeMailingClickListener(LiteAccountIntroFragment fragment, CheckBox unsubscribeMailingCheckBox) {
        this.fragment = fragment;
        this.unsubscribeMailingCheckBox = unsubscribeMailingCheckBox;
    }
}
