/*
 * Gate that also accepts actions registered through addPending.
 */
package player.gate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DeferredGate extends ActionGate {

   void addPending(Function0<Unit> action);
}
