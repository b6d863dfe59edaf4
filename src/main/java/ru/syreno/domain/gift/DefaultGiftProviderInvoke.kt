/*
 * A no-argument function object that builds a gift action from its captured model, type, button,
 * profile and subscription through GiftActionUseCase, always passing null as the fourth argument.
 */
package ru.syreno.domain.gift

import gift.GiftModel
import app.gift.GiftActionUseCase
import ru.syreno.data.model.gift.GiftButton
import user.UserProfile2
import user.UserSubscription

class DefaultGiftProviderInvoke(
    private val giftActionUseCase: GiftActionUseCase,
    private val giftModel: GiftModel,
    private val giftType: GiftType,
    private val actionButton: GiftButton,
    private val userProfile: UserProfile2?,
    private val userSubscription: UserSubscription?
) : () -> GiftAction {

    override fun invoke(): GiftAction {
        // A null result from createGiftAction is replaced by the NoneGiftAction singleton, so
        // invoke never returns null.
        val giftAction = giftActionUseCase.createGiftAction(giftModel, giftType, actionButton, null, userProfile, userSubscription)
                ?: NoneGiftAction
        return giftAction
    }
}
