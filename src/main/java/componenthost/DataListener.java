/*
 * Receives a map of changed string key-value data, or a reset signal.
 */
package componenthost;

import java.util.Map;

public interface DataListener {
    void onDataChanged(Map<String, String> arg1);

    void onReset();
}
