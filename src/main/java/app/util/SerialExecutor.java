/*
 * Serializes tasks onto a delegate Executor: execute queues each task wrapped in a TaskRunnable,
 * and a wrapper goes to the delegate only when none is current.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.network3.TaskRunnable;

// Runs submitted tasks one after another on the delegate executor
public class SerialExecutor implements Executor {

   public final ArrayDeque<Runnable> tasks;

   /**
    * Set only in scheduleNext, to the next queued wrapper or to null when the queue is empty;
    * while it is non-null, execute only enqueues. Each wrapper is also given this executor.
    */
   public Runnable current;

   public final Executor delegate;

   public SerialExecutor(Executor executor) {
      tasks = new ArrayDeque();
      delegate = executor;
   }

   public final void scheduleNext() {
      synchronized (tasks) {
         current = tasks.poll();
         if (current != null) {
            delegate.execute(current);
         }
      }
   }

   @Override
   public void execute(Runnable run) {
      synchronized (tasks) {
         tasks.offer(new TaskRunnable(this, run));
         if (current == null) {
            scheduleNext();
         }
      }
   }
}
