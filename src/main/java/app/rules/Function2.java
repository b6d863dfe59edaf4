package app.rules;

import java.util.List;

/** A named function of the rule language; it is a value itself, which reads as NaN. */
public abstract class Function2 implements Value {
    public final String name;

    public Function2(String name) {
        this.name = name;
    }

    public abstract Value call(Context2 context, List<Value> arguments);

    @Override
    public Double numberValue() {
        return Double.NaN;
    }
}
