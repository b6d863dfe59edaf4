/*
 * Returns the x-token client id for the environment that matches the login argument.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.auth.LegacyAccountType;
import com.yandex.passport.account.Environment;
import com.yandex.passport.api.PassportProperties;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.device.environment.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class XTokenMethod extends BridgeCall {
    public final PassportProperties properties;
    public final BridgeCall.Method type;

    public XTokenMethod(JSONObject args, BridgeCall.ResultHandler resultHandler, PassportProperties properties) {
        super(args, resultHandler);
        this.properties = properties;
        this.type = BridgeCall.Method.GetXTokenClientIdMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return this.type;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() throws JSONException {
        PassportProperties currentProperties = this.properties;
        if (currentProperties != null) {
            JSONObject result = new JSONObject();
            String stringOrNull = JsonUtils.getStringOrNull(getArgs(), "login");
            // Environment.from picks the environment from the login alone, with null for the
            // legacy account type and for the other argument.
            Environment environment = Environment.from(LegacyAccountType.from(null), null, stringOrNull);
            // The reply is a single-key object, x_token_client_id, holding the encrypted id of the
            // credentials registered for that environment.
            result.put("x_token_client_id", currentProperties.getCredentialsMap().get(environment).getEncryptedId());
            BridgeCall.ResultHandler resultHandler = getResultHandler();
            resultHandler.onResult(result);
        }
    }
}
