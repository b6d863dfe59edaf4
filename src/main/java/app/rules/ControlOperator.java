package app.rules;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

/**
 * Pass 0 for the logic commands (AND, OR, NOT) and 1 for the choice (TERNARY). A value counts as
 * true when its number is neither 0 nor NaN; AND and OR resolve their right side only when the
 * left side does not decide, and return the deciding side.
 */
public final class ControlOperator extends Operator {
    public final int kind;

    public ControlOperator(int kind) {
        this.kind = kind;
        if (kind == 0) {
            operators.add(zzbl.AND);
            operators.add(zzbl.OR);
            operators.add(zzbl.NOT);
        } else {
            operators.add(zzbl.TERNARY);
        }
    }

    static boolean isTrue(Value value) {
        double number = value.numberValue();
        return number != 0 && !Double.isNaN(number);
    }

    @Override
    public Value apply(String name, Context2 context, List<Value> arguments) {
        switch (zzbl.valueOf(name)) {
            case AND: {
                Value left = context.resolve(arguments.get(0));
                return isTrue(left) ? context.resolve(arguments.get(1)) : left;
            }
            case OR: {
                Value left = context.resolve(arguments.get(0));
                return isTrue(left) ? left : context.resolve(arguments.get(1));
            }
            case NOT:
                return new NumberValue(isTrue(context.resolve(arguments.get(0))) ? 0.0 : 1.0);
            case TERNARY:
                return context.resolve(arguments.get(isTrue(context.resolve(arguments.get(0))) ? 1 : 2));
            default:
                throw throwUnsupported(name);
        }
    }
}
