package app.rules;

/** Where a flag's stored text comes from. */
public interface ValueSource {
}
