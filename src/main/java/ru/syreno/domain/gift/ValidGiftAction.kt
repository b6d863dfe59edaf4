/*
 * Shared contract for gift actions that carry eligibility and display data: optional start and end
 * dates, user-restriction flags, buttons, background and extra string pairs.
 */
package ru.syreno.domain.gift

import org.joda.time.LocalDate
import ru.syreno.data.model.gift.GiftButton

interface ValidGiftAction : GiftAction {
    fun startDateOrNull(): LocalDate?
    val additional: Map<String, String>?
    val withoutSubscriptionOnly: Boolean?
    val newUsersOnly: Boolean?
    val buttons: List<GiftButton>
    val backgroundUrl: String?
    val endDate: LocalDate?
}
