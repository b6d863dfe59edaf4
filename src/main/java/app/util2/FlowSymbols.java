/*
 * Holds two named marker symbols, NULL and UNINITIALIZED, used as distinct sentinel values.
 */
package app.util2;

import kotlinx.coroutines.internal.Symbol;

public final class FlowSymbols {

    public static final Symbol NULL = new Symbol("NULL");

    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
}
