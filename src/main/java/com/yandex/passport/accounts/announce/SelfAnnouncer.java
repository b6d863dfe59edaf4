package com.yandex.passport.accounts.announce;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Logger2;

import java.util.List;

/**
 * Sends {@link AccountChange} broadcasts to this application's own package.
 */
public class SelfAnnouncer {

    @NonNull
    public final Context context;

    public SelfAnnouncer(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Sends a broadcast for each {@link AccountChange} in the list.
     */
    public void announceList(List<AccountChange> changes) {
        // An empty list sends nothing. Broadcasts go out in list order.
        for (AccountChange accountChange : changes) {
            sendAnnounce(accountChange);
        }
    }

    public void sendAnnounce(@NonNull AccountChange accountChange) {
        Logger2.debug("sendAnnounce: " + accountChange);
        Intent intent = accountChange.toIntent();
        // Restricting the intent to this package keeps other apps from receiving it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
