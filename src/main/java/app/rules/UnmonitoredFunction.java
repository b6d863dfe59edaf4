package app.rules;

import java.util.List;

/**
 * Function named "unmonitored" that returns itself for any arguments.
 */
public final class UnmonitoredFunction extends Function2 {

  public UnmonitoredFunction() {
    super("unmonitored");
  }

  @Override
  public final Value call(Context2 context, List<Value> arguments) {
    // Context and arguments are ignored; none of the arguments is resolved.
    return this;
  }
}
