/*
 * Adapts a report function to RxJava as both a Consumer and an Action. accept ignores the emitted
 * item and run takes none, so both only invoke the function. The int passed to the constructor is
 * not stored.
 */
package app.analytics;

public final class ReportRunnable implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {
    public final kotlin.jvm.functions.Function0 report;

    @Override
    public void accept(Object obj) {
        kotlin.jvm.functions.Function0 function = this.report;
        kotlin.Unit unit = (kotlin.Unit) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$report");
        function.invoke();
    }

    @Override
    public void run() {
        kotlin.jvm.functions.Function0 function = this.report;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke();
    }

    public ReportRunnable(kotlin.jvm.functions.Function0 report, int variant) {
        this.report = report;
    }
}
