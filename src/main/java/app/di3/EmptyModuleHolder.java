/*
 * Declares no members, so it holds no state and has no behaviour.
 */
package app.di3;

public final class EmptyModuleHolder {
}
