/*
 * Implements FrameSinkListener with empty callbacks, so sink-ready and sink-failed events are
 * accepted and ignored.
 */
package app.music.content;

import video.FrameSink;
import video.FrameSinkListener;

public final class ImageListener implements FrameSinkListener {

    @Override
    public void onSinkReady(FrameSink target) {
    }

    @Override
    public void onSinkFailed(FrameSink target, String url) {
    }
}
