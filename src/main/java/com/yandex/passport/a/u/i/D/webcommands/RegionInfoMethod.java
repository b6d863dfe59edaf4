/*
 * Reports the device's region data for phone input. The phone region code from PhoneRegionUtils
 * and the mcc from the current resource configuration go back as two result fields.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import android.content.Context;
import android.content.res.Resources;

import com.yandex.passport.internal.telephony.PhoneRegionUtils;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegionInfoMethod extends BridgeCall {
    public final Context context;
    public final BridgeCall.Method type;

    public RegionInfoMethod(JSONObject args, BridgeCall.ResultHandler resultHandler, Context context) {
        super(args, resultHandler);
        this.context = context;
        this.type = BridgeCall.Method.GetPhoneRegionCodeMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return this.type;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() throws JSONException {
        BridgeCall.ResultHandler resultHandler = getResultHandler();
        String phoneRegionCode = PhoneRegionUtils.getPhoneRegionCode(this.context);
        // A null region code becomes an empty string, so the phoneRegionCode field is always
        // present.
        if (phoneRegionCode == null) {
            phoneRegionCode = "";
        }
        Pair pair = new Pair("phoneRegionCode", phoneRegionCode);
        Pair[] pairArr = new Pair[1];
        Resources resources = this.context.getResources();
        // The integer mcc is turned into its decimal string, so 250 is sent as "250"; Android sets
        // mcc to 0 when it is undefined, which is sent as "0".
        pairArr[0] = new Pair("mcc", JSONObject.numberToString(resources.getConfiguration().mcc));
        resultHandler.onResultFields(pair, pairArr);
    }
}
