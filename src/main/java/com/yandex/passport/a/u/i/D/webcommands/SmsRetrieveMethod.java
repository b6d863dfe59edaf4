/*
 * Waits for an SMS code on behalf of the web side. execute registers a receiver for the local
 * SMS_CODE_RECEIVED broadcast and then starts the SMS retriever, and the receiver built in the
 * constructor answers the call when the broadcast comes. The receiver reaches this object's
 * broadcast manager, retriever helper, reporter and SMS event through the static accessors.
 * destroy unregisters the receiver, so no broadcast is delivered to it after teardown.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.sms.SmsReceiver;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class SmsRetrieveMethod extends BridgeCall {
    public final LocalBroadcastManager localBroadcastManager;
    public final SmsReceiver smsRetrieverHelper;
    public final DomikStatefulReporter statefulReporter;
    public final Function0<Unit> smsEvent;
    public final BridgeCall.Method type;
    public final BroadcastReceiver smsReceiver;

    public SmsRetrieveMethod(JSONObject args, BridgeCall.ResultHandler resultHandler, LocalBroadcastManager localBroadcastManager, SmsReceiver smsRetrieverHelper, DomikStatefulReporter statefulReporter, Function0<Unit> getSmsEvent) {
        super(args, resultHandler);
        this.localBroadcastManager = localBroadcastManager;
        this.smsRetrieverHelper = smsRetrieverHelper;
        this.statefulReporter = statefulReporter;
        this.smsEvent = getSmsEvent;
        this.type = BridgeCall.Method.GetSmsMethod.INSTANCE;
        // Built once per call and bound to the same result handler, so registration in execute and
        // removal in destroy act on one receiver instance.
        this.smsReceiver = new SmsCodeReceiver(this, resultHandler);
    }

    // Accessors used by SmsCodeReceiver.
    public static final Function0 getSmsEvent(SmsRetrieveMethod owner) {
        return owner.smsEvent;
    }

    public static final LocalBroadcastManager getLocalBroadcastManager(SmsRetrieveMethod owner) {
        return owner.localBroadcastManager;
    }

    public static final SmsReceiver getSmsRetrieverHelper(SmsRetrieveMethod owner) {
        return owner.smsRetrieverHelper;
    }

    public static final DomikStatefulReporter getStatefulReporter(SmsRetrieveMethod owner) {
        return owner.statefulReporter;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return this.type;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.localBroadcastManager.unregisterReceiver(this.smsReceiver);
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
        // Registration comes before the retriever starts, so a broadcast sent as soon as retrieval
        // begins still finds a receiver.
        this.localBroadcastManager.registerReceiver(this.smsReceiver, new IntentFilter("com.yandex.passport.internal.SMS_CODE_RECEIVED"));
        this.smsRetrieverHelper.startSmsRetriever();
    }
}
