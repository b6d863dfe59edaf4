/*
 * Robolectric test that drives SmsResultCallbackImpl directly as a Binder. It writes a Status into
 * a Parcel in the layout an AIDL stub reads, then checks how the StartSmsRetrieverOperation's task
 * completes.
 */
package smsretriever.internal;

import android.app.Application;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The SMS retriever service answers a start request through the callback binder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsResultCallbackTest {

    /**
     * An AIDL-style stub checks this token before reading arguments, so it must match the
     * callback's interface descriptor exactly.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback";

    private static TaskCompletionSource<Void> deliver(Status status) throws Exception {
        StartSmsRetrieverOperation operation = new StartSmsRetrieverOperation();
        // The task is set by hand so that the test can read back the result the callback gives it.
        operation.task = new TaskCompletionSource<>();
        SmsResultCallbackImpl callback = new SmsResultCallbackImpl(operation);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // The 1 marks a non-null Parcelable that follows, the way AIDL writes a nullable
        // parcelable argument.
        data.writeInt(1);
        status.writeToParcel(data, 0);
        // Rewinds the parcel so that the callback reads from the start rather than from the end of
        // the written data.
        data.setDataPosition(0);
        try {
            // Code 1 is the first call transaction of the interface; the call runs synchronously
            // in this process.
            callback.transact(1, data, reply, 0);
        } finally {
            // Returns both parcels to the pool even if transact throws.
            data.recycle();
            reply.recycle();
        }
        return operation.task;
    }

    @Test
    public void successStatusCompletesTheStartTask() throws Exception {
        TaskCompletionSource<Void> task = deliver(Status.RESULT_SUCCESS);
        assertTrue(task.getTask().isComplete());
        assertTrue(task.getTask().isSuccessful());
    }

    @Test
    public void failedStatusFailsTheTaskWithItsCode() throws Exception {
        TaskCompletionSource<Void> task = deliver(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        assertFalse(task.getTask().isSuccessful());
        // A failed status becomes an ApiException that carries the same status code.
        assertEquals(CommonStatusCodes.API_NOT_CONNECTED, ((ApiException) task.getTask().getException()).getStatusCode());
    }
}
