/*
 * Checks sign-in by QR code on TV. The intent built by the public API opens an activity whose QR
 * fragment loads the sign-in page of the configured backend. Finish URLs that the page navigates
 * to end the activity with a result that depends on their status. A system property overrides the
 * backend address; without it the fragment shows an error and a retry button, and skip cancels.
 */
package com.yandex.passport.internal.ui.tv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yandex.passport.R;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.impl.PassportApiImpl;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.PassportAuthByQrProperties;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.ui.relogin.QrOnTvFragment;
import com.yandex.passport.internal.ui.relogin.ReloginFragmentFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in on TV: the QR page that the SDK's intent opens, and how the page ends the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInWebViewActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The intent comes from the same factory apps call, with the testing environment, the dark
     * theme and the given skip button choice; setup takes the activity to the resumed state.
     */
    private ActivityController<AuthInWebViewActivity> start(boolean showSkip) {
        PassportAuthByQrProperties properties = PassportAuthByQrProperties.Builder.Factory.create()
                .setEnvironment(Environment.TESTING).setShowSkipButton(showSkip).setTheme(PassportTheme.DARK).build();
        Intent intent = PassportApi.Factory.from(context).createAuthorizationByQrIntent(context, properties);
        return Robolectric.buildActivity(AuthInWebViewActivity.class, intent).setup();
    }

    @After
    public void clearServer() {
        // Without this, the override set by one test would stay set for the error test, which
        // expects no backend override.
        System.clearProperty(PassportApiImpl.BACKEND_URL_PROPERTY);
    }

    @Test
    public void qrPageOfTheSignInServerOpens() {
        System.setProperty(PassportApiImpl.BACKEND_URL_PROPERTY, "http://127.0.0.1:9");
        AuthInWebViewActivity activity = start(false).get();
        // The fragment is looked up by the tag the factory gives it, so a change to that tag
        // breaks every lookup here.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ReloginFragmentFactory.fragmentTag());
        assertTrue(fragment instanceof QrOnTvFragment);
        View view = fragment.requireView();
        // The loaded URL is the overridden base plus the QR path, the dark theme and the device
        // model encoded for a query.
        assertEquals("http://127.0.0.1:9/am?mode=qr&theme=dark&device_name=" + Uri.encode(android.os.Build.MODEL),
                shadowOf((android.webkit.WebView) view.findViewById(R.id.webview)).getLastLoadedUrl());
        // Hidden because start was given false.
        assertEquals(View.GONE, view.findViewById(R.id.button_skip).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.error_text).getVisibility());
    }

    @Test
    public void finishUrlEndsTheScreenByItsStatus() {
        System.setProperty(PassportApiImpl.BACKEND_URL_PROPERTY, "http://127.0.0.1:9");
        AuthInWebViewActivity activity = start(false).get();
        QrOnTvFragment fragment = (QrOnTvFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReloginFragmentFactory.fragmentTag());

        // A page URL that is not a finish link is left to the web view: false is returned and the
        // screen stays.
        assertFalse(fragment.handleUrl(Uri.parse("http://127.0.0.1:9/am/qr-image")));
        assertFalse(activity.isFinishing());

        Uri failed = Uri.parse("http://127.0.0.1:9/am/finish?status=error");
        // A finish link is consumed: the activity ends with RESULT_FIRST_USER for status error and
        // carries the link as the result data.
        assertTrue(fragment.handleUrl(failed));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        assertEquals(failed, shadowOf(activity).getResultIntent().getData());

        // A second activity, because the first is already finishing.
        AuthInWebViewActivity second = start(false).get();
        ((QrOnTvFragment) second.getSupportFragmentManager().findFragmentByTag(ReloginFragmentFactory.fragmentTag()))
                .handleUrl(Uri.parse("http://127.0.0.1:9/am/finish?status=cancel"));
        // status cancel ends with RESULT_CANCELED instead.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }

    @Test
    public void withNoSignInServerTheErrorAndRetryShowAndSkipCancels() {
        // No backend override here, and the skip button is requested.
        AuthInWebViewActivity activity = start(true).get();
        View view = activity.getSupportFragmentManager().findFragmentByTag(ReloginFragmentFactory.fragmentTag()).requireView();
        // Both the error text and the retry button show in this state.
        assertEquals(View.VISIBLE, view.findViewById(R.id.error_text).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.button_retry).getVisibility());

        // Skip ends the screen as a cancel, without signing in.
        view.findViewById(R.id.button_skip).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
