/*
 * Each invocation posts the held notification to the manager's notifications through postValue, as
 * a no-argument callback.
 */
package ru.syreno.domain.notification

import notification2.NotificationManagerImpl

class PostNotificationAction(
  private val notificationManager: NotificationManagerImpl,
  private val notification: Notification
) : () -> Unit {

  override fun invoke() {
    notificationManager.notifications.postValue(notification)
  }

}
