/*
 * Holds the map from experiment name to entry that the JSON adapter fills and the fetcher returns.
 */
package experiments;

import java.util.Map;

public final class ExperimentsResponse {
    public final Map<String, ExperimentEntry> entries;

    public ExperimentsResponse(Map<String, ExperimentEntry> entries) {
        this.entries = entries;
    }
}
