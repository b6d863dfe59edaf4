/*
 * Registers a three-valued flag experiment ("default", "on", "control", defaulting to "default").
 * It keeps a boolean state flow that says whether the current value is "on", and recomputes that
 * boolean whenever the experiment starts or stops.
 */
package app.jalmeza;

import app.experiments2.FlagExperiment;
import app.experiments3.ExperimentBase;
import app.utils.SecurityUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CyvitecFeature extends FlagExperiment {
    public final MutableStateFlow<Boolean> yandexDomain;

    public CyvitecFeature() {
        super("AndroidSdkCyvitec", new ExperimentBase.ExperimentValues(
                SecurityUtilsKt.listOf(new String[]{"default", "on", "control"}), "default"), false, false, false, 16);
        // Starts false, so collectors see false until the first onStart or onStop recomputes it.
        this.yandexDomain = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public void onStart() {
        this.yandexDomain.setValue(Boolean.valueOf(Intrinsics.areEqual(getValue(), "on")));
    }

    @Override
    public void onStop() {
        this.yandexDomain.setValue(Boolean.valueOf(Intrinsics.areEqual(getValue(), "on")));
    }

}
