package home

import android.content.Intent
import app.android.res.Navigator
import app.content2.ContentUtils
import deeplink.DeepLinkCallback
import deeplink.DeepLinkHandler
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId

/**
 * Opens home in place of the current screen: with the gift or action, or through the deep link
 * that started the app (see ContentUtils.openHome).
 */
fun Navigator.openHomeWithDefaults(
    intent: Intent?,
    deepLinkHandler: DeepLinkHandler,
    giftAction: GiftAction? = null,
    deeplinkData: ActionAndCommunicationId? = null,
    errorHandler: DeepLinkCallback? = null
) = ContentUtils.openHome(this, intent, deepLinkHandler, giftAction, deeplinkData, errorHandler)
