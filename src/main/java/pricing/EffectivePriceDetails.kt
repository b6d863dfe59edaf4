package pricing

import app.content2.ContentUtils
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption

// The price of the option's best discount, or the option's own price.
fun FilmPurchaseOption.effectivePriceDetails(): PriceDetails = ContentUtils.getEffectivePriceDetails(this)
