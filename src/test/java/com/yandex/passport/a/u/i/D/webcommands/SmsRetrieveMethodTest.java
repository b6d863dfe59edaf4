/*
 * Checks how SmsRetrieveMethod answers the page's wait for an SMS. waitAndReceive starts the
 * method and then delivers each message as an SMS_RETRIEVED broadcast. The shared lists record
 * what the page was told and which analytics events were reported. The first message that yields a
 * code answers the call, later messages are ignored, and a message with no code produces an error.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.sms.SmsReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in page's wait for an SMS: the code of the SMS that the system hands the app answers the page's call, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsRetrieveMethodTest {

    /**
     * JUnit builds a new instance for each test method, so these lists start empty in every test
     * and collect only that test's replies and events.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> replies = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final SmsReceiver sms = new SmsReceiver(context);

    /**
     * Errors are recorded as "error " plus the error's name, so a code reply and an error reply
     * can be told apart in one list.
     */
    private final BridgeCall.ResultHandler page = new BridgeCall.ResultHandler() {
        @Override public void onResult(JSONObject result) { }
        @Override public void onResultFields(Pair<String, ?> result, Pair<String, ?>... results) { }
        @Override public void onError(BridgeCall.ErrorType error) { replies.add("error " + error.getName()); }
        @Override public void onErrorMessage(String message) { replies.add(message); }
    };

    /**
     * Both reportEvent overloads keep only the event name and drop the attributes, so the tests
     * compare event names alone.
     */
    private final IReporterInternal reporter = new IReporterInternal() {
        @Override public void reportEvent(String eventName) { events.add(eventName); }
        @Override public void reportEvent(String eventName, Map<String, Object> attributes) { events.add(eventName); }
        @Override public void reportError(String message, Throwable error) { }
        @Override public void reportUnhandledException(Throwable exception) { }
    };

    /**
     * The method is started before any broadcast is sent, so it is already waiting when the first
     * SMS arrives. The last argument is a callback that simply returns Unit.
     */
    private void waitAndReceive(String... messages) {
        new SmsRetrieveMethod(new JSONObject(), page, LocalBroadcastManager.getInstance(context), sms,
                new DomikStatefulReporter(new AppAnalyticsTracker(reporter)), () -> Unit.INSTANCE).execute();
        // Each SMS comes as the system's broadcast to the receiver that the manifest registers.
        for (String message : messages) {
            context.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
            // Idling the main looper delivers this broadcast, and anything it posts, before the
            // next message is sent, so the messages are handled strictly one after another.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeOfTheSmsAnswersTheCallOnce() {
        // The first message gives "123456", which is its digits with the dash dropped. "Code 7777"
        // must not produce a second reply, because the call is answered only once.
        waitAndReceive("Your code: 123-456", "Code 7777");
        assertEquals(Collections.singletonList("123456"), replies);
        // Exactly one analytics event is expected for the one code that answered the call.
        assertEquals(Collections.singletonList("domik.smscode.get_sms_from_retriever"), events);
    }

    @Test
    public void smsWithoutCodeAnswersWithError() {
        waitAndReceive("Hello");
        // "Hello" contains no digits, so the page receives the error named no_code_in_sms instead
        // of a code.
        assertEquals(Arrays.asList("error no_code_in_sms"), replies);
    }
}
