package app.rules;

import app.core.VariantHolder;

/** The scope rules run in; its evaluator (VariantHolder kind 2) resolves calls to values. */
public final class Context2 {
    public final VariantHolder<?> evaluator;

    public Context2(VariantHolder<?> evaluator) {
        this.evaluator = evaluator;
    }

    public Value resolve(Value value) {
        return evaluator.resolveValue(this, value);
    }
}
