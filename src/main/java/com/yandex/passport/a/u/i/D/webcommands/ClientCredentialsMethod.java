package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.api.PassportCredentials;
import com.yandex.passport.api.PassportProperties;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;

import kotlin.Pair;

import org.json.JSONObject;

public final class ClientCredentialsMethod extends BridgeCall {
    public final PassportProperties properties;
    public final BaseTrack authTrack;
    public final DeviceInfoProvider analyticsHelper;
    public final BridgeCall.Method type;

    public ClientCredentialsMethod(JSONObject args, BridgeCall.ResultHandler resultHandler, PassportProperties properties, BaseTrack authTrack, DeviceInfoProvider analyticsHelper) {
        super(args, resultHandler);
        this.properties = properties;
        this.authTrack = authTrack;
        this.analyticsHelper = analyticsHelper;
        // The reported method is fixed at construction, so getMethod returns this same instance on
        // every call.
        this.type = BridgeCall.Method.RequestMagicLinkParamsMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return this.type;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
        PassportCredentials credentials = this.properties.getCredentialsMap().get(this.authTrack.getEnvironment());
        // A missing map entry is the only error path, and no fields are sent in that case.
        if (credentials == null) {
            getResultHandler().onError(BridgeCall.ErrorType.NoSecretsError.INSTANCE);
            return;
        }
        BridgeCall.ResultHandler resultHandler = getResultHandler();
        String clientId = credentials.getEncryptedId();
        Pair pair = new Pair("clientId", clientId);
        Pair[] pairArr = new Pair[2];
        String clientSecret = credentials.getEncryptedSecret();
        pairArr[0] = new Pair("clientSecret", clientSecret);
        pairArr[1] = new Pair("deviceId", this.analyticsHelper.getCachedDeviceId());
        // onResultFields takes the first pair separately and the rest as an array, giving three
        // fields: clientId, clientSecret and deviceId.
        resultHandler.onResultFields(pair, pairArr);
    }
}
