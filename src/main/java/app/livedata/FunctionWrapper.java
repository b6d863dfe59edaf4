package app.livedata;

import androidx.arch.core.util.Function;

import app.functions.l_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts an l_2 function to androidx Function by forwarding apply() to its invoke().
 */
public final class FunctionWrapper implements Function {
    public final l_2 function;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object p0) {
        l_2 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(p0);
    }

    public FunctionWrapper(l_2 function) {
        this.function = function;
    }
}
