package com.yandex.passport.internal.ui.domik.smartlock;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.actions.AccountActionHandler;
import com.yandex.passport.actions.LocalAccountActionHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Credentials the sign-in page asks to keep are saved, read back and deleted through the account actions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartLockAuthenticatorTest {

    private FragmentActivity activity;
    private LocalAccountActionHandler handler;
    private SmartLockAuthenticator authenticator;
    private final List<String> events = new ArrayList<>();

    private final AccountActionHandler.AccountActionListener listener = new AccountActionHandler.AccountActionListener() {
        @Override
        public void onResult(AccountActionHandler.AccountInfo accountInfo, boolean isDeleted) {
            events.add("result " + accountInfo.getUsername() + " " + accountInfo.getDisplayName() + " " + accountInfo.getAvatarUrl() + " " + isDeleted);
        }

        @Override
        public void onError(String error) {
            events.add("error " + error);
        }

        @Override
        public void onFinished(boolean isCancelled) {
            events.add("finished " + isCancelled);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        handler = new LocalAccountActionHandler(activity);
        authenticator = new SmartLockAuthenticator(activity, new Fragment(), handler);
    }

    private Boolean request(String login) {
        Boolean[] result = new Boolean[1];
        authenticator.requestCredentials(login, "secret", "https://avatars.example/a.png", activity, success -> {
            result[0] = success;
            return Unit.INSTANCE;
        });
        return result[0];
    }

    @Test
    public void savedCredentialsAreReadBack() {
        assertEquals(Boolean.TRUE, request("user"));
        assertNull(authenticator.onFinished);
        handler.launch(activity, listener);
        assertEquals("[result user secret https://avatars.example/a.png false, finished true]", events.toString());
    }

    @Test
    public void deletedCredentialsAreGone() {
        request("user");
        authenticator.deleteCredentials();
        handler.launch(activity, listener);
        assertEquals("[error no_saved_account, finished false]", events.toString());
    }

    @Test
    public void emptyLoginIsNotSaved() {
        assertEquals(Boolean.FALSE, request(""));
        handler.launch(activity, listener);
        assertEquals("[error no_saved_account, finished false]", events.toString());
    }
}
