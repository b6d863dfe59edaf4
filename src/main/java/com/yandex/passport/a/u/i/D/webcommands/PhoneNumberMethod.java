/*
 * Stores a phone number sent by the web side. execute reads the "phoneNumber" argument as a
 * string, posts it to the shared signal for whoever observes it, and reports OK.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils;
import com.yandex.passport.ui.widget.SingleEventLiveData;
import com.yandex.passport.device.environment.JsonUtils;

import org.json.JSONObject;

public final class PhoneNumberMethod extends BridgeCall {
    public final SingleEventLiveData<String> signal;
    public final BridgeCall.Method type;

    public PhoneNumberMethod(JSONObject args, BridgeCall.ResultHandler resultHandler, SingleEventLiveData<String> signal) {
        super(args, resultHandler);
        this.signal = signal;
        this.type = BridgeCall.Method.StorePhoneNumberMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return this.type;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
        String stringOrNull = JsonUtils.getStringOrNull(getArgs(), "phoneNumber");
        // When the lookup yields null, nothing is posted and the call fails with BadTypesError
        // instead.
        if (stringOrNull != null) {
            this.signal.postValue(stringOrNull);
            // OK follows the post directly, without waiting for any observer to react.
            CommandStatusUtils.sendOkStatus(getResultHandler());
            return;
        }
        getResultHandler().onError(BridgeCall.ErrorType.BadTypesError.INSTANCE);
    }
}
