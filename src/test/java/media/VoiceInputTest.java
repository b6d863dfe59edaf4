/*
 * Each test queues canned recognition results in RecognizerJniImpl's static results list. listen
 * then starts the engine, grants the audio permission, opens RecognizerActivity for Russian and
 * runs the main looper through ten seconds of looper time before the test reads the activity's
 * state. One queued result makes the activity finish with that text, while an empty queue leaves
 * it on the no-voice screen. The last test builds WaveTextView on its own.
 */
package media;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.tellavik.TellaVikStarter;
import ru.syreno.zeasn.tv.R;
import ru.yandex.tellavik.Recognition;
import ru.yandex.tellavik.RecognitionHypothesis;
import ru.yandex.tellavik.TellaVik;
import ru.yandex.tellavik.gui.RecognizerActivity;
import ru.yandex.tellavik.gui.WaveTextView;
import ru.yandex.tellavik.internal.RecognizerJniImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice dialog records, hands the recognized text back to its caller and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceInputTest {

    @After
    public void clearResults() {
        // The results list is static, so anything left over would feed the next test's recognizer.
        RecognizerJniImpl.results.clear();
    }

    private RecognizerActivity listen() {
        Application app = RuntimeEnvironment.getApplication();
        // As App starts the engine; the host turns the native library's calls into no-ops.
        new TellaVikStarter(TellaVik.InstanceHolder.INSTANCE, false).start(app);
        // The dialog records sound, so the permission is granted before it opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The language extra comes back in the result intent, as recognizedTextIsReturned checks.
        Intent intent = new Intent(app, RecognizerActivity.class)
                .putExtra("ru.yandex.tellavik.gui.audio_processing_mode", 1)
                .putExtra("ru.yandex.tellavik.gui.language", "ru-RU");
        // setup takes the activity through create, start, resume and visible.
        ActivityController<RecognizerActivity> controller = Robolectric.buildActivity(RecognizerActivity.class, intent).setup();
        // Twenty steps of 500 ms advance the main looper ten seconds in all, and each step runs
        // whatever became due.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return controller.get();
    }

    @Test
    public void recognizedTextIsReturned() {
        RecognizerJniImpl.results.add(new Recognition(new RecognitionHypothesis[]{new RecognitionHypothesis("найди фильм", 0.9f)}, "req-1", null));
        RecognizerActivity activity = listen();

        // Finishing is how the dialog closes after a result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("найди фильм", result.getStringExtra("ru.yandex.tellavik.gui.result"));
        assertEquals("ru-RU", result.getStringExtra("ru.yandex.tellavik.gui.language"));
    }

    @Test
    public void theTextShowsAsItIsRecognized() {
        RecognizerJniImpl.results.add(new Recognition(new RecognitionHypothesis[]{new RecognitionHypothesis("найди фильм", 0.9f)}, "req-1", null));
        // Read only after listen has let the activity take in the queued result.
        TextView partial = listen().findViewById(R.id.partial_result_text);

        assertEquals("найди фильм", partial.getText().toString());
    }

    @Test
    public void silenceShowsTheRetryScreen() {
        // With no result queued nothing is recognized, so the activity stays open.
        RecognizerActivity activity = listen();

        assertFalse(activity.isFinishing());
        TextView error = activity.findViewById(R.id.error_text);
        assertEquals(activity.getString(R.string.ysk_gui_no_voice_detected), error.getText().toString());
        assertNotNull(activity.findViewById(R.id.retry_text));
    }

    @Test
    public void aOneLetterWaveTextInflates() {
        // A single-character text, passed through an attribute set the way inflation passes it.
        WaveTextView text = new WaveTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "A").build());

        assertEquals("A", text.getText().toString());
    }
}
