/*
 * Gives one process-wide entry point that runs caller code while holding a single shared lock.
 * Calls go through only once the provider reports that it is initialized; otherwise the problem is
 * reported and the function never runs.
 */
package app.process;

import androidx.core.view.b_2;

import com.yandex.music.sdk.provider.InternalProvider;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

public final class ProcessExchanger {

  public static final ProcessExchanger INSTANCE;
  public static final HashMap<String, Object> cache;
  public static final ReentrantLock lock;

  static {
    INSTANCE = new ProcessExchanger();
    lock = new ReentrantLock();
    cache = new HashMap<>();
  }

  /** Runs the function under the lock; outside the Music SDK process it reports and returns null. */
  public final <T> T execute(Function0<? extends T> func) {
    Object obj;
    if (InternalProvider.Companion.getInitialized()) {
      ReentrantLock reentrantLock = lock;
      // Every execute call shares this one lock, so functions run one at a time; being reentrant,
      // it lets a function call execute again on the same thread without blocking.
      reentrantLock.lock();
      try {
        obj = func.invoke();
      } finally {
        reentrantLock.unlock();
      }
    } else {
      b_2.a("MusicSdkProcessExchanger must be used only from Music SDK process", null, 2);
      obj = null;
    }
    return (T) obj;
  }
}
