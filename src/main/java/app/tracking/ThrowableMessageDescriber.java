/*
 * Turns a Throwable into a String; the signature matches ThrowableDescriber exactly.
 */
package app.tracking;

public interface ThrowableMessageDescriber {
    String describe(Throwable throwable);
}
