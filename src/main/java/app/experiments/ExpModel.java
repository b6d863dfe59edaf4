/*
 * Top-level experiment data as read by Gson: the CONTEXT block holding region configs, the HANDLER
 * value and the list of TESTID strings. All three fields are set only by deserialization and may
 * be null, and equals, hashCode and toString all accept null in each of them.
 */
package app.experiments;

import java.util.List;

import ru.syreno.data.exp.ExpHandler;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpModel {

    @SerializedName("CONTEXT")
    private final ExpContext context = null;

    @SerializedName("HANDLER")
    private final ExpHandler handler = null;

    /**
     * A JSON array of strings; if the key is missing from the input, this stays null rather than
     * becoming an empty list.
     */
    @SerializedName("TESTID")
    private final List<String> testIds = null;

    public final ExpContext getContext() {
        return this.context;
    }

    public final ExpHandler getHandler() {
        return this.handler;
    }

    public final List<String> getTestIds() {
        return this.testIds;
    }

    public boolean equals(Object other) {
        boolean sameHandler;
        boolean sameContext;
        boolean sameTestIds;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpModel)) {
            return false;
        }
        ExpModel o = (ExpModel) other;
        // handler is compared by reference, not through equals, so two models match here only when
        // both hold the same ExpHandler instance or both hold null.
        if (this.handler != o.handler) {
            sameHandler = false;
        } else {
            sameHandler = true;
        }
        if (!sameHandler) {
            return false;
        }
        if (!Intrinsics.areEqual(this.context, o.context)) {
            sameContext = false;
        } else {
            sameContext = true;
        }
        if (!sameContext) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testIds, o.testIds)) {
            sameTestIds = false;
        } else {
            sameTestIds = true;
        }
        if (!sameTestIds) {
            return false;
        }
        return true;
    }

    /**
     * Each null field counts as 0. Example: a handler hash of 2, a context hash of 3 and a testIds
     * hash of 5 give (2*31+3)*31+5 = 2020.
     */
    public int hashCode() {
        ExpHandler expHandler = this.handler;
        int i = 0;
        int handlerPart = (expHandler == null ? 0 : expHandler.hashCode()) * 31;
        ExpContext expContext = this.context;
        int contextPart = (handlerPart + (expContext == null ? 0 : expContext.hashCode())) * 31;
        List<String> testIds = this.testIds;
        if (testIds != null) {
            i = testIds.hashCode();
        }
        return contextPart + i;
    }

    @Override
    public String toString() {
        ExpHandler expHandler = this.handler;
        ExpContext expContext = this.context;
        List<String> testIds = this.testIds;
        return "ExpModel(handler=" + expHandler + ", context=" + expContext + ", testIds=" + testIds + ")";
    }
}
