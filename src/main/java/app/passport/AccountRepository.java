package app.passport;

import android.content.Intent;

import androidx.annotation.WorkerThread;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportUid;

import java.util.List;

import app.functions.UnaryFunction;
import kotlin.Unit;

/**
 * Methods marked WorkerThread block and must not run on the main thread.
 */
public interface AccountRepository
    extends AuthIntentHandler {
    @WorkerThread
    List<PassportAccount> getAccounts();
    @WorkerThread
    PassportAccount getAccount(final PassportUid uid);
    /**
     * Unlike fetchAuthToken, the shown implementation returns null on failure and passes the error
     * to onError.
     */
    @WorkerThread
    String getAuthToken(final PassportUid uid, final UnaryFunction<? super Throwable, Unit> onError);
    @WorkerThread
    String fetchAuthToken(final PassportUid uid);
    @WorkerThread
    void dropAuthToken(final PassportUid uid);
    PassportUid getUidFromEvent(final Intent intent);
    void setUid(final PassportUid uid);
    void logout();
    PassportUid getUid();

    /** The uid of the account signed in now, as getUid gives it. */
    default PassportUid getCurrentUid() {
        return getUid();
    }

    /** The token, or null where getAuthToken fails, with no error callback. */
    @WorkerThread
    default String getAuthTokenSafe(final PassportUid uid) {
        return getAuthToken(uid, null);
    }
}
