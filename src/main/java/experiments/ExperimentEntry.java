/*
 * Immutable pair of an experiment's group name and its parsed data, as built by the JSON adapter
 * for each named experiment.
 */
package experiments;

import app.experiments3.ExperimentDataHolder;

public final class ExperimentEntry {
    public final String group;
    public final ExperimentDataHolder value;

    public ExperimentEntry(String group, ExperimentDataHolder value) {
        this.group = group;
        this.value = value;
    }
}
