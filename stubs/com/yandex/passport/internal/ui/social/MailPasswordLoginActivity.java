package com.yandex.passport.internal.ui.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;

/**
 * Stand-in for the sign-in SDK's screen where a mailbox signs in with its password: the intent
 * carries the login properties and the name shown, and the screen shows nothing and returns no
 * account.
 */
public class MailPasswordLoginActivity extends Activity {

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull LoginProperties loginProperties,
                                      @Nullable String displayName) {
        Intent intent = new Intent(context, MailPasswordLoginActivity.class);
        intent.putExtra("passport-login-properties", loginProperties);
        intent.putExtra("display-name", displayName);
        return intent;
    }
}
