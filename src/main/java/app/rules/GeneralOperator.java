package app.rules;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

/**
 * Pass 0 for BLOCK, which resolves its arguments in order and returns the last one (null for
 * none). Pass 1 for the evaluator's fallback: it has no commands and rejects every name it gets.
 */
public final class GeneralOperator extends Operator {
    public final int kind;

    public GeneralOperator(int kind) {
        this.kind = kind;
        if (kind == 0) {
            operators.add(zzbl.BLOCK);
        }
    }

    @Override
    public Value apply(String name, Context2 context, List<Value> arguments) {
        if (kind != 0 || !zzbl.BLOCK.name().equals(name)) {
            throw throwUnsupported(name);
        }
        Value result = null;
        for (Value argument : arguments) {
            result = context.resolve(argument);
        }
        return result;
    }
}
