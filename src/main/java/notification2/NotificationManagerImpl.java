/*
 * Turns icon and message resource pairs into Notification events posted through a LiveData, and
 * records each shown notification in a map from its view model to a PendingNotification. A group
 * tag makes the new notification replace the recorded one with the same tag, and that one's timer
 * is cancelled first. With a timeout, an Rx timer is started: its subscription posts the
 * notification, and when it fires on the main thread it runs a remove action. Without a timeout
 * the notification is posted at once. release cancels every timer and empties the map.
 */
package notification2;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;

import app.livedata.ValueTrackingLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.NotificationViewHolderModel;

import ru.syreno.domain.notification.Notification;
import ru.syreno.domain.notification.SendNotificationRemoveAction;
import ru.yandex.video.player.utils.ResourceProvider;

/**
 * Реализация {@link NotificationManager2}.
 */
public final class NotificationManagerImpl implements NotificationManager2 {

    public final ResourceProvider resourceProvider;

    public final ValueTrackingLiveData<Notification> notifications;

    /**
     * A notification with no timeout holds a value whose timer is never started. Entries leave the map only through a
     * same-tag replacement or release, even after their timer fires.
     */
    public final ConcurrentHashMap<NotificationViewHolderModel, PendingNotification> notificationsMap;

    @Override
    public final void showNotification(@DrawableRes int iconResId, @StringRes int messageResId, Long timeout, String groupTag) {
        // The message is resolved to a string now, so the map key holds text rather than the
        // resource id.
        NotificationViewHolderModel viewHolderModel = new NotificationViewHolderModel(iconResId, resourceProvider.getString(messageResId), groupTag);
        Notification add = null;
        // Only the first entry with an equal tag is replaced. With a null tag the action is always
        // Add, even when other notifications are showing.
        if (groupTag != null) {
            Iterable entries = notificationsMap.entrySet();
            Iterator<Object> iterator = entries.iterator();
            Map.Entry found;
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    Map.Entry it = (Map.Entry) element;
                    if (Intrinsics.areEqual(((NotificationViewHolderModel) it.getKey()).tag, groupTag)) {
                        found = it;
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            Map.Entry entry = found;
            if (entry != null) {
                PendingNotification pendingNotification = (PendingNotification) entry.getValue();
                if (pendingNotification != null) {
                    // The old timer has already posted its notification on subscribe, so disposing
                    // it only stops its remove callback from running later.
                    pendingNotification.disposable.dispose();
                }
                notificationsMap.remove(entry.getKey());
                // Example: two calls tagged "net" in a row produce Add and then Replace, and the
                // second notification gets a fresh timer of its own.
                add = new Notification(Notification.Action.Replace, viewHolderModel);
            }
        }
        if (add == null) {
            add = new Notification(Notification.Action.Add, viewHolderModel);
        }
        if (timeout != null) {
            ConcurrentHashMap<NotificationViewHolderModel, PendingNotification> map = notificationsMap;
            final Notification newNotification = add;
            // The first callback posts the notification itself. The second takes it down.
            final PendingNotification pendingNotification2 = new PendingNotification(timeout.longValue(), () -> {
                notifications.postValue(newNotification);
                return Unit.INSTANCE;
            }, () -> {
                new SendNotificationRemoveAction(this, newNotification).invoke();
                return Unit.INSTANCE;
            });
            // Таймер запускается, только если предыдущая подписка уже освобождена
            if (pendingNotification2.disposable.isDisposed()) {
                // A new PendingNotification starts with EmptyDisposable, which reports itself as
                // disposed, so this branch runs on every timed call. doOnSubscribe posts the
                // notification at once, and after delayMs (3000 ms for a 3000L timeout) the tick
                // moves to the main thread and runs the remove action.
                pendingNotification2.disposable = Observable.timer(pendingNotification2.delayMs, TimeUnit.MILLISECONDS, xk.a_2.c).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> pendingNotification2.onReset.invoke())
                        .subscribe(value -> pendingNotification2.onDispose.invoke(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            }
            // The key is the new view model, so a later call with the same tag finds this entry.
            map.put(viewHolderModel, pendingNotification2);
        } else {
            notifications.postValue(add);
            // This zero-delay placeholder never gets a timer, so release and tag replacement only
            // ever dispose its EmptyDisposable, which does nothing.
            notificationsMap.put(viewHolderModel, new PendingNotification(0L, () -> Unit.INSTANCE, () -> Unit.INSTANCE));
        }
    }

    @Override
    public LiveData<Notification> getNotifications() {
        return notifications;
    }

    @Override
    public void release() {
        Iterable entries = notificationsMap.entrySet();
        Iterator<Object> iterator = entries.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                Map.Entry entry = (Map.Entry) element;
                PendingNotification notification = (PendingNotification) entry.getValue();
                if (notification != null) {
                    // Each timer has to be disposed while it can still be reached through the map.
                    // Clearing the map alone would leave the timers running and firing remove
                    // actions.
                    notification.disposable.dispose();
                }
            } else {
                notificationsMap.clear();
                return;
            }
        }
    }

    public NotificationManagerImpl(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        notifications = new ValueTrackingLiveData<>();
        notificationsMap = new ConcurrentHashMap<>();
    }
}
