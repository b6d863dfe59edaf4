/*
 * Captures mono 16-bit PCM from AudioRecord on its own thread and hands it to listeners on a
 * separate worker handler thread. The first listener subscribed through addListener starts an
 * AudioRecordThread. That thread starts the recorder and posts every filled buffer and each state
 * change to the worker handler, where applyState updates the state and notifies listeners.
 * stopRecording ends capture through the volatile stopping flag and an interrupt. Its latches are
 * counted down only after the final state reaches listeners.
 */
package ru.yandex.tellavik;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ru.yandex.tellavik.internal.BluetoothConnector;
import ru.yandex.tellavik.internal.SKLog;

public abstract class BaseAudioSource implements AudioSource {

    public final int bufferDurationMs;
    public final int audioSource;
    /**
     * Upper bound in milliseconds for the start retries in startRecorder, which retry every 200
     * ms.
     */
    public final int startTimeoutMs;

    @NonNull
    public Context context;
    @NonNull
    public final SoundInfo soundInfo;

    // Listeners are accessed only on the working handler thread.
    @NonNull
    public final List<AudioSourceListener> listeners = new ArrayList<>();
    @NonNull
    public final HandlerThread workerThread;
    @NonNull
    public final Handler workerHandler;

    /**
     * Written by stopRecording and by the runnable that finish posts, and read by the recording
     * loop on another thread, hence volatile; finish resets it so the next session does not stop
     * at once.
     */
    public volatile boolean stopping = false;

    /**
     * Stays non-null until the runnable posted by finish clears it, so isRecording is true while
     * the final state is still queued.
     */
    @Nullable
    public AudioRecordThread audioRecordThread;
    /**
     * Replayed to each new subscriber. STOPPED reverts to IDLE right after applyState notifies,
     * while ERROR stays and is replayed.
     */
    @NonNull
    public AudioRecordState state = AudioRecordState.IDLE;
    @Nullable
    public Error audioRecordError;
    /**
     * Latches from stopRecording, counted down together by releaseLatches once no session is
     * running.
     */
    @NonNull
    public List<CountDownLatch> pendingLatches = new ArrayList<>();

    public BaseAudioSource(
            @NonNull final Context context,
            final int sampleRate, final int bufferDurationMiliseconds, final int audioSource, final int startTimeoutMs
    ) {
        this.context = context;
        this.bufferDurationMs = bufferDurationMiliseconds;
        this.soundInfo = new SoundInfo(SoundFormat.PCM, 1, sampleRate, 2);
        this.audioSource = audioSource;
        this.startTimeoutMs = startTimeoutMs;

        // The worker thread starts here so workerHandler can take posts at once; finalize quits
        // it.
        workerThread = new HandlerThread("TellaVik.BaseAudioSource.WorkingHandlerThread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    @NonNull
    @Override
    public SoundInfo getSoundInfo() {
        return soundInfo;
    }

    @Override
    public int getState() {
        return bufferDurationMs;
    }

    /**
     * Returns before the listener is added: the subscription, its first notification and any
     * recording start run later on the worker thread.
     */
    @Override
    public void addListener(@NonNull final AudioSourceListener listener) {
        SKLog.logMethod();
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                SKLog.logMethod();
                subscribeListenerOnWorkingHandler(listener);
            }
        });
    }

    public boolean isRecording() {
        return audioRecordThread != null;
    }

    /**
     * Callers must not wait on their latch on the worker thread, since it is counted down by a
     * runnable posted there. With nothing recording, every pending latch is released at once.
     */
    public void stopRecording(@Nullable final CountDownLatch onFinished) {
        SKLog.logMethod();
        if (onFinished != null) {
            pendingLatches.add(onFinished);
        }
        if (!isRecording()) {
            releaseLatches();
            return;
        }
        // The flag ends the read loop at its next check; the interrupt also breaks a Thread.sleep
        // in the start retry loop, which run reports as STOPPED.
        stopping = true;

        // Interrupt the audio reading loop
        if (audioRecordThread != null && !audioRecordThread.isInterrupted()) {
            audioRecordThread.interrupt();
        }
    }

    /**
     * Posts a SourceStopTask holding a latch and waits on it; if post returns false, as it does
     * once the looper is quitting, no wait happens. An interrupted wait is ignored and the worker
     * thread is quit either way.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();

        SKLog.logMethod();
        final CountDownLatch onStopTaskExecutedAndIsFinalizing = new CountDownLatch(1);
        final SourceStopTask sourceStopTask = new SourceStopTask(this, onStopTaskExecutedAndIsFinalizing);
        if (workerHandler.post(sourceStopTask)) {
            try {
                onStopTaskExecutedAndIsFinalizing.await();
            } catch (InterruptedException e) {
                // Ignored.
            }
        }

        workerThread.quit();
    }

    /**
     * A duplicate is logged and not added again. Either way, recording starts when there are
     * listeners and no thread, so after a stop or an error a new subscription restarts capture.
     */
    private void subscribeListenerOnWorkingHandler(@NonNull AudioSourceListener listener) {
        SKLog.logMethod();
        if (listeners.contains(listener)) {
            SKLog.e("Trying to subscribe already subscribed listener");
        } else {
            listeners.add(listener);
            notifyListener(listener);
        }

        if (!listeners.isEmpty() && !isRecording()) { // audioRecordThread == null
            startRecording();
        }
    }

    void startRecording() {
        SKLog.logMethod();
        if (isRecording()) { // audioRecordThread != null
            SKLog.d("audioRecordThread is already running");
        } else {
            audioRecordThread = new AudioRecordThread();
            audioRecordThread.start();
        }
    }

    /**
     * Runs on the worker thread. Turning STOPPED into IDLE after notifying means later subscribers
     * hear nothing of a stop, since notifyListener ignores IDLE.
     */
    public static void applyState(BaseAudioSource source, AudioRecordState state, @Nullable Error audioRecordError) {
        SKLog.logMethod();
        source.state = state;
        source.audioRecordError = audioRecordError;
        for (AudioSourceListener listener : source.listeners) {
            source.notifyListener(listener);
        }
        if (source.state == AudioRecordState.STOPPED) {
            source.state = AudioRecordState.IDLE;
        }
    }

    public final void notifyListener(@NonNull AudioSourceListener listener) {
        SKLog.logMethod();
        switch (state) {
            case IDLE:
                break;
            case STARTED:
                listener.onAudioSourceStarted(this);
                break;
            case STOPPED:
                listener.onAudioSourceStopped(this);
                break;
            case ERROR:
                Error currentAudioRecordError = audioRecordError;
                // Listeners still get an error object even if ERROR was set without one.
                if (currentAudioRecordError == null) {
                    SKLog.e("audioRecordState=ERROR but audioRecordError is null");
                    currentAudioRecordError = new Error(2, "Unknown audio error");
                }
                listener.onAudioSourceError(this, currentAudioRecordError);
                break;
        }
    }

    public final void releaseLatches() {
        SKLog.logMethod();
        for (CountDownLatch pendingLatch : pendingLatches) {
            pendingLatch.countDown();
        }
        pendingLatches.clear();
    }

    public enum AudioRecordState {
        IDLE,
        STARTED,
        STOPPED,
        ERROR
    }

    /**
     * One instance per session: run waits via BluetoothConnector, starts the recorder and reads
     * until stopped, then finish releases the recorder and posts the final state.
     */
    public class AudioRecordThread extends Thread {
        public AudioRecord recorder;
        /**
         * Bytes per read: the larger of the platform minimum and the configured duration in bytes.
         */
        public int bufferSize;

        public AudioRecordThread() {
            super("TellaVik.AudioRecordThread");
        }

        @TargetApi(Build.VERSION_CODES.N)
        public final void startRecorder() throws Exception {
            SKLog.logMethod();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                throw new PermissionsDeniedException();
            }
            final int audioSourceLocal = audioSource;
            final int sampleRateHz = soundInfo.getSampleRate();
            final int bufferSizeInBytes;
            final int channelConfig;
            {
                bufferSize = AudioRecord.getMinBufferSize(
                        sampleRateHz, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
                );
                // If CHANNEL_IN_MONO gets ERROR or ERROR_BAD_VALUE, the older
                // CHANNEL_CONFIGURATION_MONO is tried and its channel config is kept; only failure
                // of both throws.
                if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                    bufferSize = AudioRecord.getMinBufferSize(
                            sampleRateHz, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT
                    );
                    channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
                    if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                        throw new Exception("Failed to getMinBufferSize(). error=" + bufferSize);
                    }
                } else {
                    channelConfig = AudioFormat.CHANNEL_IN_MONO;
                }

                final int minBufferSizeInBytes = bufferSize;
                // ENCODING_PCM_16BIT has value 2, so 100 ms at 16000 Hz gives 100 * 2 * 16000 /
                // 1000 = 3200 bytes. The product is formed before dividing and must fit in an int.
                final int bufferDurationBytes = bufferDurationMs * AudioFormat.ENCODING_PCM_16BIT * sampleRateHz / 1000;
                bufferSizeInBytes = Math.max(minBufferSizeInBytes, bufferDurationBytes);
                bufferSize = bufferSizeInBytes;
            }
            SKLog.d(
                    "Creating AudioRecord."
                            + " Params: audioSource=" + audioSourceLocal
                            + ", sampleRateHz=" + sampleRateHz
                            + ", channelConfig=" + channelConfig
                            + ", audioFormat=" + AudioFormat.ENCODING_PCM_16BIT
                            + ", bufferSizeInBytes=" + bufferSizeInBytes
            );
            recorder = new AudioRecord(
                    audioSourceLocal,
                    sampleRateHz, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes
            );
            final int RETRY_DELAY = 200; // ms
            int durationMs = 0;
            int recordingState = 1;
            // With startTimeoutMs 500 the recorder is tried at 0, 200 and 400 ms, then durationMs
            // reaches 600 and the loop ends without a last sleep; a timeout of 0 allows one try.
            while (durationMs <= startTimeoutMs) {
                recorder.startRecording();
                recordingState = recorder.getRecordingState();
                if (recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    return;
                }
                durationMs += RETRY_DELAY;
                if (durationMs <= startTimeoutMs) {
                    SKLog.d("Microphone is not available. Will retry in 200ms");
                    Thread.sleep(RETRY_DELAY);
                }
            }

            // On API N and above, the active recording configurations go into the failure message
            // to show what else is recording.
            StringBuilder activeRecordingConfigurations = new StringBuilder();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    List<AudioRecordingConfiguration> configurations = am.getActiveRecordingConfigurations();
                    if (!configurations.isEmpty()) {
                        for (AudioRecordingConfiguration configuration : configurations) {
                            activeRecordingConfigurations.append(
                                    "clientAudioSessionId=" + configuration.getClientAudioSessionId() +
                                    ", clientAudioSource=" + configuration.getClientAudioSource() +
                                    ", clientFormat=" + configuration.getClientFormat()
                            ).append(". ");
                        }
                    }
                }
            }
            throw new Exception(
                    "audioRecord.startRecording(), recordingState=" + recordingState + ", durationMs=" + durationMs
                            + ", activeRecordingConfigurations={" + activeRecordingConfigurations + "}"
            );
        }

        /**
         * Every exit calls finish. A normal end of the loop and an interrupt both become STOPPED,
         * while a missing permission and any other Throwable become ERROR, each with its own
         * Error.
         */
        @Override
        public void run() {
            SKLog.logMethod();
            try {
                BluetoothConnector.getInstance().tryWaitBluetooth();
                startRecorder();
                // STARTED is posted only after the recorder runs, so listeners never get STARTED
                // for a start that failed.
                workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        applyState(BaseAudioSource.this, AudioRecordState.STARTED, null);
                    }
                });
                while (!stopping && !Thread.interrupted()) {
                    // A new direct buffer is allocated for each read because listeners get it
                    // later on the worker thread; reusing one would let the next read overwrite
                    // data still queued.
                    final ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
                    final int bytesRead = recorder.read(buffer, bufferSize);
                    if (bytesRead == 0) {
                        SKLog.w("bytesRead=0. Skip buffer");
                        continue;
                    }
                    // Negative results are AudioRecord error codes and end the session with ERROR.
                    if (bytesRead < 0) {
                        throw new Exception("AudioRecord.read() failed with bytesRead=" + bytesRead);
                    }
                    workerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final AudioSourceListener listener : listeners) { // listeners is confined to working thread.
                                // Each listener is guarded on its own, so one that throws does not
                                // keep the buffer from the rest.
                                try {
                                    listener.onAudioSourceData(BaseAudioSource.this, buffer);
                                } catch (Exception e) {
                                    SKLog.e(e.getMessage());
                                }
                            }
                        }
                    });
                }
                throw new InterruptedException();
            } catch (InterruptedException e) {
                finish(AudioRecordState.STOPPED, null);
            } catch (PermissionsDeniedException e) {
                finish(AudioRecordState.ERROR, new Error(
                        4, "Permission denial: Need RECORD_AUDIO permission to start recording."
                ));
            } catch (Throwable throwable) {
                String msg = throwable.getClass().getSimpleName() + ".";
                if (throwable.getMessage() != null) {
                    msg += "message=" + throwable.getMessage();
                } else {
                    msg += "trace=" + Log.getStackTraceString(throwable);
                }
                finish(AudioRecordState.ERROR, new Error(2, msg));
            }
        }

        /**
         * The recorder is released on this thread and the rest is posted. Listeners therefore get
         * the final state after data already queued, and only then are audioRecordThread, stopping
         * and the latches reset.
         */
        public final void finish(@NonNull final AudioRecordState state, @Nullable final Error error) {
            SKLog.logMethod(state, error);
            SKLog.logMethod();
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyState(BaseAudioSource.this, state, error);
                    audioRecordThread = null;
                    stopping = false;
                    releaseLatches();
                }
            });
        }

        public class PermissionsDeniedException extends Exception {
            public PermissionsDeniedException() {
            }
        }
    }
}
