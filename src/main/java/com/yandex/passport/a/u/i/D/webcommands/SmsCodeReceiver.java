/*
 * Receives the internal broadcast raised after an SMS arrives and completes the owning SMS
 * retrieve call from it, reading the code through the owner's retriever helper.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;

public final class SmsCodeReceiver extends BroadcastReceiver {
    public final SmsRetrieveMethod owner;
    public final BridgeCall.ResultHandler resultHandler;

    public SmsCodeReceiver(SmsRetrieveMethod owner, BridgeCall.ResultHandler resultHandler) {
        this.owner = owner;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("Internal broadcast about SMS received");
        LocalBroadcastManager localBroadcastManager = SmsRetrieveMethod.getLocalBroadcastManager(owner);
        // Unregistering first means a later broadcast no longer reaches this receiver, so the call
        // is answered at most once per registration.
        localBroadcastManager.unregisterReceiver(this);
        // Reporting and the SMS event both run before the code is read, whether or not the SMS
        // holds a code.
        SmsRetrieveMethod.getStatefulReporter(owner).reportSmsRetrieverTriggered();
        SmsRetrieveMethod.getSmsEvent(owner).invoke();
        String code = SmsRetrieveMethod.getSmsRetrieverHelper(owner).getSmsCode();
        if (code != null) {
            resultHandler.onErrorMessage(code);
            return;
        }
        // With no code available, the call ends with NoCodeInSmsError.
        Logger.error("We received SMS meant for us, but there was no code in it");
        BridgeCall.ResultHandler resultHandler2 = this.resultHandler;
        resultHandler2.onError(BridgeCall.ErrorType.NoCodeInSmsError.INSTANCE);
    }
}
