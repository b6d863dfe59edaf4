/*
 * Maps every Unit signal to the negation of the boolean fixed at construction. The input is only
 * null-checked, so every emission yields the same result.
 */
package app.callbacks2;

public final class NegationMapper implements io.reactivex.functions.Function {
    public final boolean value;

    public NegationMapper(boolean z) {
        this.value = z;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = this.value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
        return Boolean.valueOf(!z);
    }
}
