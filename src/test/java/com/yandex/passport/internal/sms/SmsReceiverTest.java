/*
 * Checks the SMS path of sign-in. A retriever broadcast sent to the app reaches the receiver
 * declared for it, which announces a code locally and stores it. Later receiver instances read
 * that code, and starting a new wait clears it. A consent result yields the code only for
 * RESULT_OK. Digits are joined across separators when the code is parsed.
 */
package com.yandex.passport.internal.sms;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in SMS reaches the code reader through the receiver the manifest registers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts the local announcements caused by one retriever broadcast with the given status and
     * message.
     */
    private int sendRetrieved(Status status, String message) {
        AtomicInteger announced = new AtomicInteger();
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.incrementAndGet();
            }
        };
        // Listens on the local broadcast manager, where the receiver announces a code, not on the
        // system bus.
        LocalBroadcastManager.getInstance(context).registerReceiver(listener, new IntentFilter(SmsReceiver.ACTION_SMS_CODE_RECEIVED));
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, status)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        // Sent to the system, so only a receiver declared for this action handles it.
        context.sendBroadcast(intent);
        // Broadcasts are queued on the main looper; idling delivers the retriever broadcast and
        // then the local announcement.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistered before returning so later calls count only their own announcements.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(listener);
        return announced.get();
    }

    @Test
    public void retrievedSmsIsAnnouncedAndItsCodeRead() {
        assertEquals(1, sendRetrieved(Status.RESULT_SUCCESS, "Your code: 123-456. Don't tell anyone. FA+9qCX9VSu"));
        // A new receiver instance reads the code, so the stored code outlives the receiver that
        // got it; "123-456" becomes "123456".
        assertEquals("123456", new SmsReceiver(context).getSmsCode());
    }

    @Test
    public void timeoutBringsNoCode() {
        // A timeout status with no message brings no announcement and leaves no code.
        assertEquals(0, sendRetrieved(new Status(CommonStatusCodes.TIMEOUT), null));
        assertNull(new SmsReceiver(context).getSmsCode());
    }

    @Test
    public void newWaitForgetsTheLastSms() {
        SmsReceiver receiver = new SmsReceiver(context);
        receiver.onSmsReceived("Code 4821");
        assertEquals("4821", receiver.getSmsCode());
        // Starting a wait clears the code from the earlier message.
        receiver.startSmsRetriever();
        assertNull(receiver.getSmsCode());
    }

    @Test
    public void consentResultGivesTheCodeOnlyWhenAllowed() {
        SmsReceiver receiver = new SmsReceiver(context);
        Intent data = new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 55 77 to sign in");
        // "55 77" is joined into "5577"; a cancelled result gives null even with the same message.
        assertEquals("5577", receiver.extractCode(Activity.RESULT_OK, data));
        assertNull(receiver.extractCode(Activity.RESULT_CANCELED, data));
        assertNull(SmsReceiver.parseCode("No digits here"));
    }
}
