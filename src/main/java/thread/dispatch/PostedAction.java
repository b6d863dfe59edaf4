/*
 * Adapts a Kotlin no-argument function to Runnable so Handler.post can run it. run fails fast on a
 * null action, then invokes it.
 */
package thread.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable wrapper that invokes the action, whatever its kind.
 */
public final class PostedAction implements Runnable {

   /**
    * Only selects the switch branch: 0 and every other value lead to the same invocation.
    */
   public final int kind;
   public final Function0<?> action;

   public PostedAction(Function0<?> action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         Function0<?> task = this.action;
         Intrinsics.checkNotNullParameter(task, "$tmp0");
         task.invoke();
         break;
      default:
         Function0<?> mainThreadTask = this.action;
         Intrinsics.checkNotNullParameter(mainThreadTask, "$tmp0");
         mainThreadTask.invoke();
      }
   }
}
