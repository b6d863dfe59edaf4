package gifts

import app.util2.ApiUtilsKt
import ru.syreno.domain.gift.GiftAction

// The Kotlin form of ApiUtilsKt.asValidGiftAction, as its Kotlin callers call it.
fun GiftAction.asValidGiftAction() = ApiUtilsKt.asValidGiftAction(this)
