package thread.dispatch;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.yandex.music.sdk.utils.tasks.ValueFuture;

public final class MainThreadDispatcher {

   /**
    * Handler, привязанный к заданному Looper.
    * Используется для отправки задач в поток этого Looper.
    */
   public final Handler handler;

   /**
    * Looper, в поток которого отправляются задачи; из него создаётся Handler.
    */
   public final Looper looper;

   /**
    * @param looper Looper, в потоке которого выполняются задачи.
    */
   public MainThreadDispatcher(final Looper looper) {
      this.looper = looper;
      this.handler = new Handler(looper);
   }

   // <-- Выполняет действие в потоке Looper, не дожидаясь результата; если вызов уже в этом потоке, выполняет сразу. -->
   public final void post(Function0<Unit> action) {
      boolean isOnConfiguredThread = this.looper.getThread() == Thread.currentThread();
      // Running inline on the Looper thread executes the action ahead of tasks already queued on
      // the Handler.
      if (isOnConfiguredThread) {
         action.invoke();
         return;
      }
      // постим
      this.handler.post(new PostedAction(action, 0));
   }

   // <-- Выполняет блок в потоке Looper и блокирует вызывающий поток до получения результата; если вызов уже в этом потоке, выполняет сразу. -->
   public final <T> T callOnMainThread(Function0<? extends T> block) {
      try {
         Function0<? extends T> info = block;
         boolean isOnConfiguredThread = this.looper.getThread() == Thread.currentThread();
         // Inline execution is required here, because posting and then waiting on the Looper's own
         // thread would never complete.
         if (isOnConfiguredThread) {
            return info.invoke();
         }
         // поток пользователя ждёт результата
         ValueFuture future = new ValueFuture<>();
         // постим
         Handler queuedHandler = this.handler;
         queuedHandler.post(() -> {
            // A thrown exception goes to the waiting caller instead of escaping the Looper.
            try {
               future.set(info.invoke());
            } catch (Throwable e) {
               future.setException(e);
            }
         });
         // The caller blocks until the Looper thread has run the task and filled the future.
         Object result = future.get();
         return (T) result;
      } catch (Throwable thrown) {
         // Any Throwable, checked ones included, is rethrown as is instead of being wrapped.
         throw rethrow(thrown);
      }
   }

   // пробрасывает исключение без объявления его в throws
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      // The cast is erased, so the original Throwable is thrown unchanged; the return type only
      // lets callers write throw.
      throw (E) thrown;
   }
}
