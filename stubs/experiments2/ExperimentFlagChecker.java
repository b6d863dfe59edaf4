package experiments2;

import com.yandex.alicekit.core.experiments.ExperimentFlag;

/** Stand-in for the alicekit experiment config (the SDK is not in the tree): tells whether a flag is on. */
public interface ExperimentFlagChecker {
    boolean isEnabled(ExperimentFlag flag);
}
