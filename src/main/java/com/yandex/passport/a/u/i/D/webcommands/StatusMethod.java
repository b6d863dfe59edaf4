/*
 * Relays the web page's readiness: execute invokes readyEvent with true only when the "status"
 * argument is exactly "ok", then reports OK status in every case.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils;
import com.yandex.passport.device.environment.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class StatusMethod extends BridgeCall {
    public final Function1<Boolean, Unit> readyEvent;
    public final BridgeCall.Method type;

    public StatusMethod(JSONObject args, BridgeCall.ResultHandler resultHandler, Function1<? super Boolean, Unit> readyEvent) {
        super(args, resultHandler);
        // The cast narrows ? super Boolean to Boolean; execute only ever passes Boolean values to
        // it.
        this.readyEvent = (Function1<Boolean, Unit>) readyEvent;
        this.type = BridgeCall.Method.ReadyMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return this.type;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
        // The comparison is case-sensitive and tolerates null: "ok" gives true, while "OK" or a
        // null lookup gives false.
        this.readyEvent.invoke(Boolean.valueOf("ok".equals(JsonUtils.getStringOrNull(getArgs(), "status"))));
        CommandStatusUtils.sendOkStatus(getResultHandler());
    }
}
