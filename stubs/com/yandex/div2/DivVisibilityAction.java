package com.yandex.div2;

/** Stand-in for the div SDK's visibility action (the SDK is not in the tree): its log id, and the shared holder its validators name. */
public final class DivVisibilityAction {
    public static final DivVisibilityAction i = new DivVisibilityAction(null);

    public final String b;

    public DivVisibilityAction(String logId) {
        this.b = logId;
    }
}
