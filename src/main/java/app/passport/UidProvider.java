/*
 * Gets a Passport uid for a context, either synchronously on a worker thread or through a
 * callback.
 */
package app.passport;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.yandex.passport.api.PassportUid;

import app.functions.UnaryFunction;
import kotlin.Unit;

public interface UidProvider {
    @WorkerThread
    PassportUid fetchUid(final Context context);
    void requestUid(final Context context, final UnaryFunction<? super PassportUid, Unit> onFetched);
}
