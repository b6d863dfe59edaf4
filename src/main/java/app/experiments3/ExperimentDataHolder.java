/*
 * Wraps a JSON object as experiment data, rejecting a null object at construction and keeping it
 * in a final field.
 */
package app.experiments3;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentDataHolder {

    public final json.JsonObject data;

    static {
        new ExperimentDataHolder(new json.JsonObject());
    }

    public ExperimentDataHolder(json.JsonObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }
}
