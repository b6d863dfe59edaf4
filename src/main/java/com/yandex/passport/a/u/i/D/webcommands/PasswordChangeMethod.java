/*
 * Handles the bridge call reported as BeginChangePasswordFlowMethod by running the password change
 * operation given by the creator, then reporting OK status.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PasswordChangeMethod extends BridgeCall {
    public final Function0<Unit> passwordChangeOperation;

    public PasswordChangeMethod(Function0<Unit> passwordChangeOperation, JSONObject args, BridgeCall.ResultHandler resultHandler) {
        super(args, resultHandler);
        this.passwordChangeOperation = passwordChangeOperation;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return BridgeCall.Method.BeginChangePasswordFlowMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
        // The OK only confirms that the operation was invoked and returned; it says nothing about
        // how the password change flow later ends.
        this.passwordChangeOperation.invoke();
        CommandStatusUtils.sendOkStatus(getResultHandler());
    }
}
