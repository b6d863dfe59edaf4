package notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import notification2.NotificationManager2

/** Shows the message with the icon through [notificationManager]. */
fun showNotification(
    notificationManager: NotificationManager2,
    @DrawableRes icon: Int,
    @StringRes messageResource: Int,
    tag: String? = null,
    timeout: Long? = 3000L
) = notificationManager.showNotification(icon, messageResource, timeout, tag)
