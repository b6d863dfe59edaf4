/*
 * Checks that AppSignatureMethod, run with an empty JSON argument, answers the page with exactly
 * one string computed from the app's package name and its signing certificate. The test fixes both
 * inputs, runs the method once, and collects every message that reaches the handler's
 * onErrorMessage callback.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The page learns the hash that an SMS must end with for the SMS retriever to hand it to this app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSignatureMethodTest {

    @Test
    public void hashOfPackageAndSignature() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected hash below depends on this exact signature, so it has to be written into
        // the package info before execute reads it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("3082abcd")};
        List<String> replies = new ArrayList<>();
        // Only onErrorMessage records anything, because the test expects the method's answer on
        // that path; a reply through any other callback leaves the list empty and fails the final
        // assertion.
        BridgeCall.ResultHandler page = new BridgeCall.ResultHandler() {
            @Override
            public void onResult(JSONObject result) {
            }

            @Override
            public void onResultFields(Pair<String, ?> result, Pair<String, ?>... results) {
            }

            @Override
            public void onError(BridgeCall.ErrorType error) {
            }

            @Override
            public void onErrorMessage(String message) {
                replies.add(message);
            }
        };
        new AppSignatureMethod(new JSONObject(), page, context).execute();
        // If the package name changes, this assertion fails first, before the hash comparison,
        // which would otherwise only report a different string.
        assertEquals("ru.syreno.zeasn.tv", context.getPackageName());
        // Base64 of the first 9 bytes of SHA-256("ru.syreno.zeasn.tv 3082abcd"), cut to 11 characters.
        assertEquals(List.of("SHprXkccsr6"), replies);
    }
}
