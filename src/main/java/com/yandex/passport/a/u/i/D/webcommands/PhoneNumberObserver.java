/*
 * Turns a phone number event into a reply for its owning command: an empty string produces an
 * empty JSON result, and any other string produces a single phoneNumber field.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.Pair;

import org.json.JSONObject;

public final class PhoneNumberObserver<T> implements ValueObserver<String> {
    public final PhoneNumberHintCommand owner;

    public PhoneNumberObserver(PhoneNumberHintCommand phoneNumberHintCommand) {
        this.owner = phoneNumberHintCommand;
    }

    @Override // com.yandex.passport.ui.widget.ValueObserver
    public final void onChanged(String phoneNumber) {
        boolean isEmpty = true;
        // For example, "" gives {}, while "123" gives phoneNumber set to "123".
        if (phoneNumber.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            this.owner.getResultHandler().onResult(new JSONObject());
        } else {
            this.owner.getResultHandler().onResultFields(new Pair("phoneNumber", phoneNumber));
        }
    }
}
