/*
 * When invoked, it removes the notification's view-holder model from the manager's map, then posts
 * a new Remove notification for that model whatever the held action was.
 */
package ru.syreno.domain.notification

import notification2.NotificationManagerImpl

class SendNotificationRemoveAction(
  private val notificationManager: NotificationManagerImpl,
  private val notification: Notification
) : () -> Unit {

  override fun invoke() {
    notificationManager.notificationsMap.remove(notification.viewHolderModel)
    notificationManager.notifications.postValue(
      Notification(Notification.Action.Remove, notification.viewHolderModel)
    )
  }
}
