package thread.dispatch;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.utils.ThreadUtilsKt;

/**
 * Runnable wrapper: kind 0 only invokes the action, while any other kind reads
 * ThreadUtilsKt.mainHandler before invoking it.
 */
public final class PostedAction implements Runnable {

   public final int kind;
   public final Function0<?> action;

   public PostedAction(Function0<?> action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void run() {
      // Every kind other than 0 takes the default branch.
      switch(this.kind) {
      case 0:
         Function0<?> task = this.action;
         Intrinsics.checkNotNullParameter(task, "$tmp0");
         task.invoke();
         break;
      default:
         Function0<?> mainThreadTask = this.action;
         // чтение поля инициализирует ThreadUtilsKt
         Lazy<?> handlerLazy = ThreadUtilsKt.mainHandler;
         Intrinsics.checkNotNullParameter(mainThreadTask, "$tmp0");
         mainThreadTask.invoke();
      }
   }
}
