package player.gate;

public interface ResettableGate extends DeferredGate, CloseableGate {

   /**
    * In SwitchableGate, this closes the current gate and installs a new one.
    */
   void reset();
}
