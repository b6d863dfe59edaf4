package app.updater;

import android.content.Context;

import app.updater.notifications.NotificationConfiguration;

/**
 * The updater's shared objects, created once per process (see VariantHolder kind 24). Without a
 * configuration, notifications use the application's own icon.
 */
public final class UpdaterComponent {
    public static UpdaterComponent instance;

    public final Component component;

    public UpdaterComponent(Context context, NotificationConfiguration configuration) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.component = new Component(configuration != null
                ? configuration
                : new NotificationConfiguration(appContext.getApplicationInfo().icon));
    }

    public static final class Component {
        public final NotificationConfiguration notificationConfiguration;

        Component(NotificationConfiguration notificationConfiguration) {
            this.notificationConfiguration = notificationConfiguration;
        }
    }
}
