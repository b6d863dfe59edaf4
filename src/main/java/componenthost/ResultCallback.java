/*
 * Receives a string result on success, or a string message on failure.
 */
package componenthost;

public interface ResultCallback {
    void onError(String arg1);

    void onResult(String arg1);
}
