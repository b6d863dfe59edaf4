package app.rules;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs calls of the commands listed in {@link #operators}; the evaluator (VariantHolder kind 2)
 * picks the operator by the call's command name.
 */
public abstract class Operator {
    public final List<zzbl> operators = new ArrayList<>();

    public abstract Value apply(String name, Context2 context, List<Value> arguments);

    /** The error for a command this operator has no case for; callers throw it. */
    public final IllegalArgumentException throwUnsupported(String name) {
        return new IllegalArgumentException("Command not supported: " + name);
    }
}
