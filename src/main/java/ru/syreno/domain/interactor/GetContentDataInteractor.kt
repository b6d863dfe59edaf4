/*
 * Produces ContentData for a content id by pairing two streams and then expanding the pair.
 * Content from ContentBonusLoader is flat-mapped through SwitchingFunction. The FilmBonusLoader
 * result, mapped to its purchase, goes through x_2. ContentPurchaseMapper joins one item from each
 * side, and PromoContentMapper flat-maps the joined value into ContentData. The interactor passes
 * itself to both SwitchingFunction and PromoContentMapper.
 */
package ru.syreno.domain.interactor

import app.content.ContentData
import app.error.ValueHolder
import app.core2.ContentPurchaseMapper
import io.reactivex.Observable
import io.reactivex.functions.Function
import app.functions2.SwitchingFunction
import io.reactivex.internal.operators.observable.x_2
import purchase.ContentBonusLoader
import purchase.FilmBonusLoader
import purchase.FilmOfferLoader
import purchase.PromoContentMapper
import purchase.ResultMapper
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.model.purchases.Purchase

/**
 * Implements a four-argument function type, so callers invoke it like a function: content id
 * first, then the optional content type, options and promo id.
 */
class GetContentDataInteractor(
    val repository: ContentBonusLoader,
    val seasonsInteractor: GetSeasonsInteractor,
    val detailsSource: FilmOfferLoader,
    val ratingSource: FilmBonusLoader
) : (String, String?, String?, String?) -> Observable<ContentData> {
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        contentId: String,
        ownContentType: String?,
        options: String?,
        promoId: String?
    ): Observable<ContentData> {
        // zip waits for an item from each source and pairs them by order, so each combined value
        // needs one content item and one purchase result.
        return Observable.zip(
            repository(contentId).flatMap(SwitchingFunction(this, contentId) as Function<Any, Observable<Any>>),
            x_2(ratingSource(contentId).mapToResult { it.purchase }, ResultMapper.requestBodyFilter as Function<Throwable, ValueHolder<Purchase>>),
            ContentPurchaseMapper(contentId, 1)
        ).flatMap(
            PromoContentMapper(
                ownContentType,
                options,
                this,
                contentId,
                promoId
            ) as Function<Any, Observable<ContentData>>
        )
    }
}
