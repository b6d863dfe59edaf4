/*
 * Handles the close bridge call by running the close operation supplied by the creator and then
 * reporting OK status.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class CloseMethod extends BridgeCall {
    public final Function0<Unit> closeOperation;

    public CloseMethod(JSONObject args, BridgeCall.ResultHandler resultHandler, Function0<Unit> closeOperation) {
        super(args, resultHandler);
        this.closeOperation = closeOperation;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return BridgeCall.Method.CloseMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
        // The operation runs before the status is sent, so an exception thrown from it leaves the
        // web side without an OK.
        this.closeOperation.invoke();
        CommandStatusUtils.sendOkStatus(getResultHandler());
    }
}
