/*
 * Gate contract: a query for the open state, plus a method that accepts actions.
 */
package player.gate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ActionGate {

   boolean isOpen();

   void runWhenOpen(Function0<Unit> action);
}
