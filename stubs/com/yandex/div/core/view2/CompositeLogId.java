package com.yandex.div.core.view2;

/** Stand-in for the div SDK's composite log id (the SDK is not in the tree): view log id, data tag and action log id. */
public final class CompositeLogId {
    public final String logId;
    public final String dataTag;
    public final String actionLogId;

    public CompositeLogId(String logId, String dataTag, String actionLogId) {
        this.logId = logId;
        this.dataTag = dataTag;
        this.actionLogId = actionLogId;
    }
}
