package app.livedata;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts an Function1 function to androidx Function by forwarding apply() to its invoke().
 */
public final class FunctionWrapper implements Function {
    public final Function1 function;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object p0) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(p0);
    }

    public FunctionWrapper(Function1 function) {
        this.function = function;
    }
}
