/*
 * Sends QoS events through requests built by the request factory. When the network is unavailable,
 * it keeps them in a bounded, sorted pending list. send goes to the network only while that list
 * is empty; otherwise the event joins the list and waits behind earlier failures. flush takes
 * events from the head of the list until the list is empty or a send fails again. Every read or
 * change of the list happens under lock, but requests run outside it.
 */
package analytics.events;

import android.content.Context;

import app.utils.SecurityUtilsKt;

import purchase.RequestFactory;

import java.io.IOException;
import java.util.LinkedList;

import app.monitoring.qos.Initializer;
import app.monitoring.qos.Uploader;

import qos.QosEvent;

import ru.syreno.data.exception.NoNetworkConnectionException;

public final class QueuedEventSender implements Uploader {

    public final RequestFactory requestFactory;

    public final Initializer errorListener;

    public final Context context;

    /**
     * Kept in the order produced by binarySearch, holds no duplicates, and never grows past 100
     * entries.
     */
    public final LinkedList<QosEvent> pending = new LinkedList<>();

    public final Object lock = new Object();

    /**
     * @param context        контекст, передаваемый {@code errorListener}
     * @param requestFactory фабрика запросов
     * @param errorListener  объект, который инициализируется при отсутствии сети
     */
    public QueuedEventSender(Context context, RequestFactory requestFactory, Initializer errorListener) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.errorListener = errorListener;
    }

    @Override
    public void send(QosEvent event) throws IOException {
        synchronized (lock) {
            if (!pending.isEmpty()) {
                insertSorted(event);
                return;
            }
        }
        trySend(event);
    }

    @Override
    public void flush() throws IOException {
        while (true) {
            final boolean hasPending;
            synchronized (lock) {
                hasPending = !pending.isEmpty();
            }
            if (!hasPending) {
                break;
            }
            final QosEvent event;
            synchronized (lock) {
                // Checked again under the same lock as the removal, because another thread may
                // have emptied the list after the check above.
                if (pending.isEmpty()) {
                    break;
                }
                event = pending.remove(0);
            }
            // A failed send has already put the event back, so looping on would retry it at once.
            if (!trySend(event)) {
                break;
            }
        }
    }

    public final void insertSorted(QosEvent event) {
        synchronized (lock) {
            int index = SecurityUtilsKt.binarySearch(pending, event, 0, 0, 6);
            if (index >= 0) {
                return;
            }
            // Turns a miss into an insertion index, e.g. -3 gives 2. A hit returned above, which
            // drops the duplicate.
            index = Math.abs(index) - 1;
            if (pending.size() < 100) {
                pending.add(index, event);
            } else if (index > 0) {
                pending.remove(0);
                // removing the oldest event shifts the insertion point one step back
                pending.add(index - 1, event);
            }
        }
    }

    public final boolean trySend(QosEvent event) throws IOException {
        boolean result;
        try {
            requestFactory.invoke(event).execute();
            result = true;
        } catch (NoNetworkConnectionException e) {
            insertSorted(event);
            errorListener.initialize(context);
            result = false;
        }
        return result;
    }
}
