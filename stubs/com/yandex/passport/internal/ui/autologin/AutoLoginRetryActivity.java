package com.yandex.passport.internal.ui.autologin;

import android.app.Activity;

/**
 * Stand-in for the sign-in SDK's screen that offers to retry an auto-login: nothing starts it here,
 * and a change of its retry state shows nothing.
 */
public class AutoLoginRetryActivity extends Activity {
    public static final int DEFAULT_VALUE = 0;

    public void onStateChanged(boolean state) {
    }
}
