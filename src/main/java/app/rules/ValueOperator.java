package app.rules;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;
import java.util.Map;

/**
 * Pass 0 to read (GET_PROPERTY object key) and 1 to write (SET_PROPERTY object key value) a
 * parameter of the event a rule runs on. The key is the resolved key value as text. Numbers read
 * back as numbers, anything else as NaN; a write stores the number and returns the value.
 */
public final class ValueOperator extends Operator {
    public final int kind;

    public ValueOperator(int kind) {
        this.kind = kind;
        operators.add(kind == 0 ? zzbl.GET_PROPERTY : zzbl.SET_PROPERTY);
    }

    @Override
    public Value apply(String name, Context2 context, List<Value> arguments) {
        zzbl command = zzbl.valueOf(name);
        if (command != zzbl.GET_PROPERTY && command != zzbl.SET_PROPERTY) {
            throw throwUnsupported(name);
        }
        Value target = context.resolve(arguments.get(0));
        if (!(target instanceof EventValue)) {
            throw new IllegalArgumentException(name + " needs an event, got " + target);
        }
        Map<String, Object> params = ((EventValue) target).event.b.params;
        String key = String.valueOf(context.resolve(arguments.get(1)));
        if (command == zzbl.SET_PROPERTY) {
            Value value = context.resolve(arguments.get(2));
            params.put(key, value.numberValue());
            return value;
        }
        Object param = params.get(key);
        return new NumberValue(param instanceof Number ? ((Number) param).doubleValue() : Double.NaN);
    }
}
