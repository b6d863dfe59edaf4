package purchases

import app.content2.ContentUtils
import ru.syreno.data.model.content.FilmPurchaseOption

/** The cheapest subscription option of these purchase options; null when there is none. */
fun List<FilmPurchaseOption>.findCheapestSvodOption(): FilmPurchaseOption? = ContentUtils.findCheapestSvodOption(this)
