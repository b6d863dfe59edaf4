/*
 * Checks the app_signature parameter that MetricaParamsFiller.fillParams puts into the map it is
 * given. The test fixes the device id and the signing certificate first, then builds the filler
 * from an ExperimentsStorage over its two preference stores and a ContextUtils.
 */
package com.yandex.passport.analytics;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.provider.Settings;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The parameters that every sign-in analytics event carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetricaParamsFillerTest {

    @Test
    public void appSignatureIsTheFingerprintOfTheSigningCertificate() {
        Context context = RuntimeEnvironment.getApplication();
        // Fixing ANDROID_ID keeps the device-dependent input of fillParams the same in every run;
        // only app_signature is checked.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // This is the same certificate as in AppSignatureMethodTest, but here the expected value
        // is a plain hex digest of the certificate rather than a package-bound hash.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("3082abcd")};
        Map<String, String> params = new HashMap<>();
        // fillParams writes into the map passed to it, so the map must exist before the call.
        new MetricaParamsFiller(new ExperimentsStorage(new Clock(), ExperimentsStorage.getExperimentsPreferences(context),
                ExperimentsStorage.getTestIdsPreferences(context)), new ContextUtils(context)).fillParams(params);
        // SHA-1 of the certificate's bytes 30 82 ab cd, as hex.
        assertEquals("26a4bd648cf3a2f727b584866523fcb68927c8f7", params.get("app_signature"));
    }
}
