/*
 * Queues actions while the gate is open and runs them once it closes. After closing, each new
 * action runs immediately on the calling thread. A single reentrant lock guards both the open flag
 * and the queue. So an action submitted during closing is either queued before the drain or run
 * directly. Queued actions run while the closing thread holds that lock.
 */
package player.gate;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Гейт, который, пока открыт, сохраняет в очереди все действия, переданные в runWhenOpen.
 * При закрытии гейта они выполняются в потоке, вызвавшем closeGate; после закрытия действия выполняются сразу.
 */
public final class PendingGate implements CloseableGate, ActionGate {

   public final ReentrantLock lock = new ReentrantLock();

   public volatile boolean open = true;

   public final CopyOnWriteArrayList<Function0<Unit>> pending = new CopyOnWriteArrayList<>();

   /**
    * Acquires and releases the lock to wait for any thread that holds it. Inside closeGate the
    * lock is already held, so it returns at once.
    */
   public final void barrier() {
      this.lock.lock();
      this.lock.unlock();
   }

   @Override
   public void closeGate() {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         // A second close returns here, so queued actions run only once.
         if(!this.open) {
            return;
         }

         this.open = false;
         this.barrier();
         this.runPending();
      } finally {
         lock.unlock();
      }
   }

   @Override
   public final boolean isOpen() {
      return this.open;
   }

   public final void runPending() {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         Iterator<Function0<Unit>> iterator = this.pending.iterator();

         while (iterator.hasNext()) {
            iterator.next().invoke();
         }

         // The queue is cleared only after every action has run. If an action throws, the clear is
         // skipped and the queue is left as it was.
         this.pending.clear();
      } finally {
         lock.unlock();
      }
   }

   @Override
   public void runWhenOpen(Function0<Unit> action) {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         if(this.open) {
            this.pending.add(action);
         } else {
            action.invoke();
         }
      } finally {
         lock.unlock();
      }
   }

   @Override
   public void close() {
      this.closeGate();
   }
}
