package app.rules;

import java.util.List;

/** A compiled rule: applied to its arguments in a context, it yields a value. */
public interface Rule {
    Value evaluate(Context2 context, List<Value> arguments);
}
