/*
 * Single-method callback that receives one string; CallbackRegistry keeps instances of it in a
 * set.
 */
package content.playback;

public interface StringListener {
    void onMessage(String message);
}
