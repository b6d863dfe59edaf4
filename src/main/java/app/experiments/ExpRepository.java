/*
 * Supplies the current experiments as names and ExpInfo configs, and lets callers register
 * listeners that are notified through onUpdate.
 */
package app.experiments;

import java.util.List;

public interface ExpRepository {

    void addListener(UpdateListener listener);

    List<ExpInfo> getConfigs();

    List<String> getNames();

    public interface UpdateListener {
        void onUpdate();
    }

}
