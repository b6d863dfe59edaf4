/*
 * Accepts any NotificationViewHolderModel item, whatever the list and position, so the
 * notification delegate handles exactly those items.
 */
package ru.syreno.tv.presentation.notification

import viewmodel.NotificationViewHolderModel
import viewmodel.ViewHolderModel

object NotificationItemPredicate : (ViewHolderModel, List<*>, Int) -> Boolean {
    override fun invoke(item: ViewHolderModel, list: List<*>, index: Int) = item is NotificationViewHolderModel
}
