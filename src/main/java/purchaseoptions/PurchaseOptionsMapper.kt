package purchaseoptions

import io.reactivex.functions.Function
import ru.syreno.data.model.content.FilmPurchaseOption

/**
 * Puts the loaded discount icons after the EST and TVOD options they were loaded for.
 */
class PurchaseOptionsMapper(
    private val estPurchaseOption: FilmPurchaseOption?,
    private val tvodPurchaseOption: FilmPurchaseOption?
) : Function<Map<*, *>, Triple<FilmPurchaseOption?, FilmPurchaseOption?, Map<*, *>>> {
    override fun apply(discountIcons: Map<*, *>) = Triple(estPurchaseOption, tvodPurchaseOption, discountIcons)
}
