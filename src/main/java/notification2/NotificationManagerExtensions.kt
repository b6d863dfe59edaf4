package notification2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

// The Kotlin callers' form: shown for 3 s unless a timeout is given; a tag replaces the shown
// notification of the same tag.
fun NotificationManager2.showNotification(
    @DrawableRes iconResId: Int,
    @StringRes messageResId: Int,
    timeout: Long? = 3000L,
    tag: String? = null
) = showNotification(iconResId, messageResId, timeout, tag)
