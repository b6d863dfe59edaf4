/*
 * Runnable that makes one delivery attempt for an event. It first hands an EventStore cleanup to
 * the work scheduler, then uploads if the device is online or defers to a RetryTask if not. A
 * SynchronizationException reschedules the event with the next attempt number, and onDone runs in
 * every case.
 */
package app.dispatch;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core2.EventStore;
import app.network.EventContext;
import app.sync.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class SendTask
  implements Runnable
{
  public final EntityMapFactory uploader;
  public final EventContext event;
  public final int attempt;
  public final Runnable onDone;
  
  public SendTask(EntityMapFactory uploader, EventContext event, int attempt, Runnable onDone)
  {
    this.uploader = uploader;
    this.event = event;
    this.attempt = attempt;
    this.onDone = onDone;
  }
  
  @Override
  public final void run()
  {
    EntityMapFactory uploader = this.uploader;
    EventContext event = this.event;
    int attempt = this.attempt;
    Runnable onDone = this.onDone;
    try
    {
      WorkScheduler workScheduler = uploader.workScheduler;
      EventStore eventStore = uploader.eventStore;
      // A BillingTarget built from the store is kind 0, whose execute() runs cleanUp, so cleanup
      // is requested before each attempt, online or not.
      workScheduler.runTask(new BillingTarget(eventStore));
      // "connectivity" is the ConnectivityManager service name; a null active network counts as
      // offline.
      NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
          .getActiveNetworkInfo();
      // Without a connection the attempt is handed back to the scheduler
      if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
        uploader.workScheduler.runTask(new RetryTask(uploader, event, attempt));
      } else {
        uploader.upload(event, attempt);
      }
    }
    catch (SynchronizationException e)
    {
      // Uses the same attempt + 1 as RetryTask, but schedules directly instead of through the work
      // scheduler.
      uploader.scheduler.schedule(event, attempt + 1);
    }
    finally
    {
      // Because this is in finally, onDone fires after upload, after deferral, and also when any
      // other exception escapes.
      onDone.run();
    }
  }
}
