package com.yandex.alicekit.core.experiments;

/** Stand-in for the alicekit experiment flag (the SDK is not in the tree): a flag's key and its default value. */
public final class ExperimentFlag {
    public final String key;
    public final Boolean defaultValue;

    public ExperimentFlag(String key, Boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
