package purchase.flow

import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import storecheck.StoreAvailabilityChecker

// The screens' form: the payment screen opens on top of the current one, which stays in the stack.
fun PaymentFlowHandler.startPaymentFlow(
    inAppSettings: StoreAvailabilityChecker,
    estPurchaseOption: FilmPurchaseOption?,
    tvodPurchaseOption: FilmPurchaseOption?,
    filmId: String,
    seasonEpisodeModel: SeasonEpisodeModel?,
    promocode: String?,
    referrer: FilmReferrer?,
    fromBlock: FromBlock,
    purchasePage: PurchasePage
) = startPaymentFlow(
    inAppSettings, estPurchaseOption, tvodPurchaseOption, filmId, seasonEpisodeModel, promocode, referrer, fromBlock,
    purchasePage, false
)
