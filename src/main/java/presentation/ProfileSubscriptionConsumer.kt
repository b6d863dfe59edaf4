package presentation

import io.reactivex.functions.Consumer
import ru.syreno.domain.viewmodel.BaseHdUserProfileViewModel
import user.UserSubscriptionDetails

/**
 * Hands each loaded subscription of the profile to the view model's subscription purchase
 * postprocessor.
 */
class ProfileSubscriptionConsumer(
    private val viewModel: BaseHdUserProfileViewModel
) : Consumer<UserSubscriptionDetails> {

    override fun accept(subscription: UserSubscriptionDetails) {
        viewModel.postprocessSubscription(subscription)
    }
}
