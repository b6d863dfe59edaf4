package animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Animates the notification list's changes; its container sets the move and remove durations.
 */
class NotificationItemAnimator : DefaultItemAnimator()
