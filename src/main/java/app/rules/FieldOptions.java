/*
 * Declares four boolean queries for implementers to answer.
 */
package app.rules;

public interface FieldOptions {
    public boolean isPacked();

    public boolean isLazy();

    public boolean isRequired();

    public boolean isEnforced();
}
