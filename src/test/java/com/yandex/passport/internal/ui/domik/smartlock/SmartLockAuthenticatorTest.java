/*
 * Drives the credential authenticator the way the sign-in page does. A save command with login,
 * password and avatar URL stores credentials through a local account action handler. Launching
 * that handler reads them back, and deleting removes them. Page answers and handler callbacks go
 * into one list, so each test checks their full order as text. Setup builds a fresh activity,
 * handler and authenticator for every test.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webcommands.SmartLockSaveCommand;
import com.yandex.passport.actions.AccountActionHandler;
import com.yandex.passport.actions.LocalAccountActionHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Credentials the sign-in page asks to keep are saved, read back and deleted through the account actions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartLockAuthenticatorTest {

    private FragmentActivity activity;
    private LocalAccountActionHandler handler;
    private SmartLockAuthenticator authenticator;
    /**
     * Shared by both callback objects below; JUnit creates a new test instance per test, so it
     * starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    private final AccountActionHandler.AccountActionListener listener = new AccountActionHandler.AccountActionListener() {
        @Override
        public void onResult(AccountActionHandler.AccountInfo accountInfo, boolean isDeleted) {
            // Records the four account values; in the passing test the display name slot holds the
            // saved password, as the expected text shows.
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

    private final BridgeCall.ResultHandler page = new BridgeCall.ResultHandler() {
        @Override
        public void onResult(JSONObject result) {
            events.add("page " + result);
        }

        @Override
        public void onResultFields(Pair<String, ?> result, Pair<String, ?>... results) {
            // Only the first field pair is kept, and its text appears as "(status, ok)".
            events.add("page " + result);
        }

        @Override
        public void onError(BridgeCall.ErrorType error) {
            // Errors are logged by name, such as "bad_types".
            events.add("page error " + error.getName());
        }

        @Override
        public void onErrorMessage(String message) {
            events.add("page message " + message);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        handler = new LocalAccountActionHandler(activity);
        // The fragment is a bare instance, not attached to the activity.
        authenticator = new SmartLockAuthenticator(activity, new Fragment(), handler);
    }

    private void save(String login) throws Exception {
        JSONObject args = new JSONObject().put("login", login).put("password", "secret").put("avatarUrl", "https://avatars.example/a.png");
        // Runs the command with the page handler, so its answer lands in events before any account
        // callback.
        new SmartLockSaveCommand(args, page, authenticator).execute();
    }

    @Test
    public void pageSavesCredentialsThatAreReadBack() throws Exception {
        save("user");
        // No completion callback is left pending once the save has answered the page.
        assertNull(authenticator.onFinished);
        handler.launch(activity, listener);
        // The saved login, password and avatar come back, marked not deleted, followed by finished
        // with true.
        assertEquals("[page (status, ok), result user secret https://avatars.example/a.png false, finished true]", events.toString());
    }

    @Test
    public void deletedCredentialsAreGone() throws Exception {
        save("user");
        // Deletion happens before the read, so the handler finds nothing, reports
        // no_saved_account, then finished with false.
        authenticator.deleteCredentials();
        handler.launch(activity, listener);
        assertEquals("[page (status, ok), error no_saved_account, finished false]", events.toString());
    }

    @Test
    public void pageWithoutLoginGetsAnError() throws Exception {
        // An empty login is rejected with bad_types and nothing is stored, so the following read
        // finds no account.
        save("");
        handler.launch(activity, listener);
        assertEquals("[page error bad_types, error no_saved_account, finished false]", events.toString());
    }
}
