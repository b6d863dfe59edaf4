/*
 * Bridge call reported as PrimaryActionTriggeredMethod whose execute does nothing, so it sends no
 * status or result through its result handler.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;

import org.json.JSONObject;

public final class DismissMethod extends BridgeCall {
    public DismissMethod(JSONObject args, BridgeCall.ResultHandler resultHandler) {
        super(args, resultHandler);
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return BridgeCall.Method.PrimaryActionTriggeredMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
    }
}
