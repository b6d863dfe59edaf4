package purchaseoptions

import app.content2.ContentUtils
import ru.syreno.data.model.content.FilmPurchaseOption

/**
 * The cheapest option of each monetization model in a list, or null when the list has none.
 */
val List<FilmPurchaseOption>.cheapestEstOption: FilmPurchaseOption?
    get() = ContentUtils.findCheapestEstOption(this)

val List<FilmPurchaseOption>.cheapestTvodOption: FilmPurchaseOption?
    get() = ContentUtils.findCheapestTvodOption(this)

val List<FilmPurchaseOption>.cheapestSvodOption: FilmPurchaseOption?
    get() = ContentUtils.findCheapestSvodOption(this)
