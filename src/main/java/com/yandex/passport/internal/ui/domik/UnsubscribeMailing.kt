package com.yandex.passport.internal.ui.domik

import android.view.View
import android.widget.CheckBox

/**
 * What the user chose about the mailing lists at registration: the checkbox was not shown, or it
 * was left clear, or ticked to unsubscribe from all of them.
 */
enum class UnsubscribeMailing(val value: String) {
    NOT_SHOWED("not_showed"),
    SUBSCRIBED("subscribed"),
    UNSUBSCRIBED("unsubscribed");

    /**
     * The lists the registration request unsubscribes from.
     */
    val maillists: String
        get() = "all"

    fun shouldUnsubscribe() = this == UNSUBSCRIBED

    class MailingSubscriptionFactory {
        fun create(checkBox: CheckBox): UnsubscribeMailing = when {
            checkBox.visibility != View.VISIBLE -> NOT_SHOWED
            checkBox.isChecked -> UNSUBSCRIBED
            else -> SUBSCRIBED
        }
    }

    companion object {
        @JvmField
        val factory = MailingSubscriptionFactory()
    }
}
