/*
 * Declares three experiment flags with their defaults: the view pool is on by default, while its
 * profiling and multiple state change are off.
 */
package app.experiments4;

import com.yandex.alicekit.core.experiments.ExperimentFlag;

public class ExperimentFlags {
    public static final ExperimentFlag viewPoolEnabled = new ExperimentFlag("Div2.ViewPool.enabled", Boolean.TRUE);
    public static final ExperimentFlag viewPoolProfilingEnabled = new ExperimentFlag("Div2.ViewPool.profilingEnabled", Boolean.FALSE);
    public static final ExperimentFlag multipleStateChangeEnabled = new ExperimentFlag("Div2MultipleStateChangeEnabled", Boolean.FALSE);
}
