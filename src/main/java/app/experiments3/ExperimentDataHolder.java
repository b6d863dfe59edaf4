package app.experiments3;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentDataHolder {

    public final ug.d_2 data;

    static {
        // Runs once when the class loads. The instance built here is not kept.
        new ExperimentDataHolder(new ug.d_2());
    }

    public ExperimentDataHolder(ug.d_2 data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }
}
