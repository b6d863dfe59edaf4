/*
 * Adapts a Kotlin Function1 into a Function that returns an ObservableSource. Variant 0 passes the
 * input as is; any other variant first casts it to String and throws ClassCastException for other
 * types.
 */
package app.callbacks2;

public final class MappingFunction implements io.reactivex.functions.Function {

    public final int variant;
    public final kotlin.jvm.functions.Function1 function;

    public MappingFunction(kotlin.jvm.functions.Function1 function, int i) {
        this.variant = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return (io.reactivex.ObservableSource) function.invoke(obj);
            default: {
                String value = (String) obj;
                return (io.reactivex.ObservableSource) function.invoke(value);
            }
        }
    }
}
