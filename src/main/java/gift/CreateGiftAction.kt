package gift

import app.error.ValueHolder
import app.gift.GiftActionUseCase
import io.reactivex.functions.Function
import ru.syreno.data.model.gift.GiftButton
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.gift.GiftType
import ru.syreno.domain.gift.NoneGiftAction
import user.UserProfile2
import user.UserSubscription

/**
 * Builds the gift action with the subscription option found for the button, or with none when the
 * holder is empty; falls back to NoneGiftAction when the use case gives no action.
 */
class CreateGiftAction(
    private val giftActionUseCase: GiftActionUseCase,
    private val giftModel: GiftModel,
    private val giftType: GiftType,
    private val actionButton: GiftButton,
    private val userProfile: UserProfile2?,
    private val userSubscription: UserSubscription?
) : Function<ValueHolder<SubscriptionOption>, GiftAction> {

    override fun apply(option: ValueHolder<SubscriptionOption>): GiftAction =
        giftActionUseCase.createGiftAction(giftModel, giftType, actionButton, option.value, userProfile, userSubscription)
            ?: NoneGiftAction
}
