/*
 * Turns a Throwable into a String; the signature matches ThrowableMessageDescriber exactly.
 */
package app.tracking;

public interface ThrowableDescriber {
    String describe(Throwable throwable);
}
