package notification2;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Описание ожидающего запроса на уведомление
 *
 * @property delayMs задержка в миллисекундах
 * @property onReset колбэк сброса уведомления
 * @property onDispose колбэк завершения уведомления
 * @property disposable текущая подписка Rx, изначально уже освобождённая
 */
public final class PendingNotification {
    public final long delayMs;
    public final Function0<Unit> onDispose;
    public final Function0<Unit> onReset;
    /**
     * Mutable so showNotification can swap in the live timer subscription. Disposing it cancels
     * the pending callbacks.
     */
    public Disposable disposable;

    public PendingNotification(long delayMs, Function0<Unit> onReset, Function0<Unit> onDispose) {
        this.delayMs = delayMs;
        this.onReset = onReset;
        this.onDispose = onDispose;

        // Starts already disposed so that the isDisposed check in showNotification schedules the
        // timer on first use.
        Disposable disposed = EmptyDisposable.INSTANCE;
        this.disposable = disposed;
    }
}
