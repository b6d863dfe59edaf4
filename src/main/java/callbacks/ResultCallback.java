/*
 * Passes one API result, together with the stored target and both callbacks, to static method d or
 * c of c_2. The kind chosen at construction decides which method runs and which type the result is
 * cast to, so a result of the other type throws ClassCastException.
 */
package callbacks;

import com.google.android.gms.common.api.Status;
import com.yandex.passport.actions.c_2;
import com.yandex.passport.actions.d_2;

import api.ApiResult;
import api.ApiResultCallback;

import results.RequestResult;

public final class ResultCallback implements ApiResultCallback {
    // 0: the result is a Status; any other value: a RequestResult.
    public final int kind;
    public final c_2 target;
    public final d_2.a_2 firstCallback;
    public final c_2.a_2 secondCallback;

    public ResultCallback(c_2 target, d_2.a_2 firstCallback, c_2.a_2 secondCallback, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final void onResult(ApiResult result) {
        switch (this.kind) {
            case 0: {
                Status status = (Status) result;
                c_2.d(this.target, this.firstCallback, this.secondCallback, status);
                break;
            }
            // Any nonzero kind, such as 1 or -1, takes this branch.
            default: {
                c_2.c(this.target, this.firstCallback, this.secondCallback, (RequestResult) result);
                break;
            }
        }
    }
}
