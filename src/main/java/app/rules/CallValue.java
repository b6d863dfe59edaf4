package app.rules;

import java.util.List;

/** A call of the named operator with unevaluated arguments; the evaluator resolves it. */
public final class CallValue implements Value {
    public final String name;
    public final List<Value> arguments;

    public CallValue(String name, List<Value> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public Double numberValue() {
        return Double.NaN;
    }
}
