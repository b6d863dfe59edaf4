/*
 * Callback told when a FrameSink becomes ready, or when it fails with a message.
 */
package video;

public interface FrameSinkListener {

    void onSinkReady(FrameSink sink);

    void onSinkFailed(FrameSink sink, String message);
}
