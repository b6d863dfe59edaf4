package app.loaders

import ru.syreno.data.model.notification.NotificationModel

/** Told when a sign-in has finished, with the notification loaded for the signed-in user. */
interface LoginHandler {
    fun onLoggedIn(notification: NotificationModel)
}
