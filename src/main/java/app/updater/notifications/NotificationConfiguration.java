package app.updater.notifications;

/** What the updater's notifications show: the small icon's drawable resource. */
public final class NotificationConfiguration {
    public final int notificationIcon;

    public NotificationConfiguration(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }
}
