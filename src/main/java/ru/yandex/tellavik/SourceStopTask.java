/*
 * Runnable that, when run, calls stopRecording on the given BaseAudioSource with the given latch,
 * and does nothing else.
 */
package ru.yandex.tellavik;

import java.util.concurrent.CountDownLatch;

public class SourceStopTask implements Runnable {

    public final BaseAudioSource source;

    public final CountDownLatch latch;

    /**
     * Constructor.
     */
    public SourceStopTask(BaseAudioSource source, CountDownLatch latch) {
        this.source = source;
        this.latch = latch;
    }

    @Override
    public void run() {
        source.stopRecording(latch);
    }
}
