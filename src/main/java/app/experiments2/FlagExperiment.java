package app.experiments2;

import app.experiments3.ExperimentBase;

public class FlagExperiment extends ExperimentBase {
    // Bits 4, 8 and 16 of defaults reset the matching flag to false.
    public FlagExperiment(String key, ExperimentBase.ExperimentValues experimentValues, boolean disableInProduction, boolean fallback, boolean stable, int defaults) {
        // Example: defaults 12 (bits 4 and 8) forces disableInProduction and fallback to false and
        // keeps stable as passed.
        super(key, experimentValues, (defaults & 4) != 0 ? false : disableInProduction, (defaults & 8) != 0 ? false : fallback, (defaults & 16) != 0 ? false : stable);
    }
}
