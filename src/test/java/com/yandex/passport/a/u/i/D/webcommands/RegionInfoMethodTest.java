/*
 * Checks which country RegionInfoMethod reports to the page, using Robolectric's TelephonyManager
 * shadow to set the network country and then the SIM country. Each call goes through ask, which
 * runs a fresh method and flattens its reply into strings, so one test can compare answers before
 * and after a setting changes.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in page asks for the country whose phone numbers it offers first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionInfoMethodTest {

    /**
     * Each field arrives as a kotlin Pair, and String.valueOf gives "(first, second)". The first
     * pair and the varargs are appended in order, so index 0 is always the first field the method
     * sent.
     */
    private List<String> ask(Context context) throws Exception {
        List<String> fields = new ArrayList<>();
        BridgeCall.ResultHandler page = new BridgeCall.ResultHandler() {
            @Override
            public void onResult(JSONObject result) {
            }

            @Override
            public void onResultFields(Pair<String, ?> result, Pair<String, ?>... results) {
                fields.add(String.valueOf(result));
                for (Pair<String, ?> pair : results) {
                    fields.add(String.valueOf(pair));
                }
            }

            @Override
            public void onError(BridgeCall.ErrorType error) {
            }

            @Override
            public void onErrorMessage(String message) {
            }
        };
        new RegionInfoMethod(new JSONObject(), page, context).execute();
        return fields;
    }

    @Test
    public void simCountryComesFirstThenTheNetworks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // With only the network country set, "tr" must come back upper-cased as "TR", followed by
        // an mcc field of 0.
        shadowOf(telephony).setNetworkCountryIso("tr");
        assertEquals(Arrays.asList("(phoneRegionCode, TR)", "(mcc, 0)"), ask(context));
        // The network country is still "tr" here, so this shows that a SIM country of "kz" takes
        // precedence and is reported as "KZ". Only the first field is checked.
        shadowOf(telephony).setSimCountryIso("kz");
        assertEquals("(phoneRegionCode, KZ)", ask(context).get(0));
    }
}
