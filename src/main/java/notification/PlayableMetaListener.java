/*
 * Copies new track metadata into the notification: on each change it gives the playable to the
 * controller, lets the playable call back into the controller's like-action callback, sets the
 * title, text and artwork on the controller's builder, and then asks the controller to refresh the
 * notification.
 */
package notification;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.helper.foreground.meta.NotificationMetaCenter;

import app.notification.NotificationMeta;

public final class PlayableMetaListener implements NotificationMetaCenter.MetaListener {
    public final NotificationController controller;

    public PlayableMetaListener(NotificationController notificationController) {
        controller = notificationController;
    }

    @Override
    public final void onMetaChanged(NotificationMeta notificationMeta, Playable playable, Bitmap bitmap) {
        NotificationController notificationController = controller;
        notificationController.setPlayable(playable);
        // The playable is dereferenced directly, so onMetaChanged needs a non-null playable.
        playable.accept(notificationController.likeActionCallback);
        final NotificationCompat.Builder notificationBuilder = notificationController.getNotificationBuilder();
        // Title, text and icon are written to the builder before updateNotification, so the
        // refreshed notification includes them.
        notificationBuilder.setContentTitle(notificationMeta.title);
        notificationBuilder.setContentText(notificationMeta.text);
        // A null bitmap is passed through unchanged.
        notificationBuilder.setLargeIcon(bitmap);
        notificationController.updateNotification();
    }
}
