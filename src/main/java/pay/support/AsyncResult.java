package pay.support;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a success value and an error, each with one listener; state changes and callbacks run
 * under the lock.
 */
public final class AsyncResult<T, E> {

   /**
    * Error and result are independent, so both may be set and both listeners may fire.
    */
   public E error;
   /**
    * Слушатель завершения с ошибкой.
    * Вызывается из [fail].
    */
   public Function1<? super E, Unit> errorListener;
   /**
    * Слушатель успешного завершения.
    * Вызывается из [succeed].
    */
   public Function1<? super T, Unit> successListener;
   public T result;
   /**
    * Listeners run while this lock is held, so a listener that waits on another thread using this
    * object blocks it.
    */
   public final ReentrantLock lock = new ReentrantLock();

   /**
    * Устанавливает слушателя успешного завершения.
    * Срабатывает при вызове [succeed]. Если [result] уже установлен, сразу сработает.
    */
   public final AsyncResult<T, E> onSuccess(final Function1<? super T, Unit> listener) {
      Lock lock = this.lock;
      lock.lock();

      T current;
      try {
         // Replaces any earlier listener, which is not notified again.
         this.successListener = listener;
         current = this.result;
         if (current != null) {
            listener.invoke(current);
         }
      } finally {
         lock.unlock();
      }

      return this;
   }

   /**
    * Устанавливает результат выполнения.
    * Если слушатель успешного завершения установлен, он сразу сработает.
    */
   public final void succeed(final T result) {
      // Null is rejected because a null result means the value is not set yet.
      Intrinsics.checkNotNullParameter(result, "result");
      Lock lock = this.lock;
      lock.lock();

      try {
         // Repeated calls overwrite the result and notify the current listener each time.
         this.result = result;
         Function1<? super T, Unit> listener = this.successListener;
         if (listener != null) {
            listener.invoke(result);
         }
      } finally {
         lock.unlock();
      }
   }

   /**
    * Устанавливает ошибку для результата.
    * Если слушатель ошибки установлен, он сразу сработает.
    */
   public final void fail(final E error) {
      // Null is rejected because a null error means the error is not set yet.
      Intrinsics.checkNotNullParameter(error, "error");
      Lock lock = this.lock;
      lock.lock();

      try {
         this.error = error;
         Function1<? super E, Unit> listener = this.errorListener;
         if (listener != null) {
            listener.invoke(error);
         }
      } finally {
         lock.unlock();
      }
   }

   /**
    * Устанавливает слушатель завершения с ошибкой.
    * Если [error] уже установлена, сразу сработает.
    */
   public final AsyncResult<T, E> onError(final Function1<? super E, Unit> listener) {
      Lock lock = this.lock;
      lock.lock();

      E current;
      try {
         this.errorListener = listener;
         current = this.error;
         if (current != null) {
            listener.invoke(current);
         }
      } finally {
         lock.unlock();
      }

      return this;
   }
}
