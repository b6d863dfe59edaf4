package notification2;

public final class NotificationManagerKt {
    /**
     * Вызывает showNotification, подставляя значения по умолчанию для timeout и groupTag по битам маски.
     */
    public static void showNotification(NotificationManager2 notificationManager, int iconResId, int messageResId, Long timeout, String groupTag, int mask, Object handler) {
        // A non-null handler always throws.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNotification");
        }
        // Bit 4 of mask forces the timeout to 3000 ms. Bit 8 forces groupTag to null, so nothing
        // is replaced.
        notificationManager.showNotification(iconResId, messageResId, (mask & 4) != 0 ? Long.valueOf(3000L) : timeout, (mask & 8) == 0 ? groupTag : null);
    }
}
