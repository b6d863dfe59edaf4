/*
 * Wraps a replaceable PendingGate, where null means closed and reset installs a fresh open gate.
 * Actions passed to runWhenOpen go to the current inner gate: they are queued while it is open, or
 * run at once when there is no gate. Actions registered with addPending run on each reset, after
 * the new gate is installed. The lock serialises closeGate and reset, while runWhenOpen and isOpen
 * read the volatile field without it.
 */
package player.gate;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Гейт, который может переключаться между открытым и закрытым состояниями.
 */
public final class SwitchableGate implements ResettableGate {

   /**
    * Passing false starts the gate closed, so runWhenOpen runs actions immediately until reset is
    * called.
    */
   public SwitchableGate(boolean open) {
      CloseableGate initialGate;
      if(open) {
         initialGate = new PendingGate();
      } else {
         initialGate = null;
      }

      this.gate = initialGate;
   }

   public final ReentrantLock lock = new ReentrantLock();

   public final CopyOnWriteArrayList<Function0<Unit>> pending = new CopyOnWriteArrayList<>();

   public volatile CloseableGate gate;

   @Override
   public void closeGate() {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         CloseableGate gate = this.gate;
         if(gate != null) {
            gate.closeGate();
         }

         // Nulling the field makes isOpen false and makes runWhenOpen run actions directly.
         this.gate = null;
      } finally {
         lock.unlock();
      }
   }

   @Override
   public boolean isOpen() {
      CloseableGate current = this.gate;
      boolean result;
      if(current != null) {
         result = current.isOpen();
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void reset() {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         // Closing first drains the old gate's queue, before it is replaced.
         this.closeGate();
         this.gate = new PendingGate();
         // The pending list is not cleared here, so each later reset runs every registered action
         // again.
         Iterator<Function0<Unit>> iterator = this.pending.iterator();

         while (iterator.hasNext()) {
            iterator.next().invoke();
         }
      } finally {
         lock.unlock();
      }
   }

   @Override
   public void close() {
      Intrinsics.checkNotNullParameter(this, "this");
      Intrinsics.checkNotNullParameter(this, "this");
      this.closeGate();
   }

   @Override
   public void addPending(Function0<Unit> action) {
      this.pending.add(action);
   }

   @Override
   public void runWhenOpen(Function0<Unit> action) {
      // Reads the field once, so the check and the call act on the same gate even if another
      // thread closes it in between.
      CloseableGate gate = this.gate;
      Unit unit = null;
      if(gate != null) {
         gate.runWhenOpen(action);
         unit = Unit.INSTANCE;
      }

      if(unit == null) {
         action.invoke();
      }
   }
}
