/*
 * On a click, turns the unsubscribe checkbox into a mailing value through
 * UnsubscribeMailing.factory, attaches that value to the fragment's current RegTrack, and starts
 * neophonish registration with the result through the fragment's view model.
 */
package com.yandex.passport.ui.domik.neophonish;

import android.view.View;
import android.widget.CheckBox;

import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing;

public final class UnsubscribeClickListener implements View.OnClickListener {
    public final NeophonishLegalFragment owner;
    public final CheckBox unsubscribeCheckBox;

    public UnsubscribeClickListener(NeophonishLegalFragment neophonishLegalFragment, CheckBox checkBox) {
        this.owner = neophonishLegalFragment;
        this.unsubscribeCheckBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        UnsubscribeViewModel modelOf = this.owner.viewModel;
        RegTrack regTrack = this.owner.getCurrentTrack();
        UnsubscribeMailing.MailingSubscriptionFactory mailingSubscriptionFactory = UnsubscribeMailing.factory;
        CheckBox checkBox = this.unsubscribeCheckBox;
        // The checkbox is handed to the factory at click time rather than at construction, and
        // registration receives the new track copy built by withUnsubscribeMailing.
        modelOf.registerNeoP(regTrack.withUnsubscribeMailing(mailingSubscriptionFactory.create(checkBox)));
    }
}
