package com.yandex.div2;

/** Stand-in for the div SDK's visibility action (the SDK is not in the tree): its log id. */
public final class DivVisibilityAction {
    public final String b;

    public DivVisibilityAction(String logId) {
        this.b = logId;
    }
}
