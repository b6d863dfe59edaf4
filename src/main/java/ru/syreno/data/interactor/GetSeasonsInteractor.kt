/*
 * Gets a series' seasons by content id: it loads the content description through the injected
 * loader and maps each emitted ContentChildren to its season list.
 */
package ru.syreno.data.interactor

import app.content.model.ContentChildren
import io.reactivex.Observable
import purchase.ContentInfoLoader
import ru.syreno.data.model.content.Season

/**
 * Получение списка сезонов сериала.
 *
 * @param seasonsSource Загрузчик описания содержимого.
 */
class GetSeasonsInteractor(private val seasonsSource: ContentInfoLoader) : (String) -> Observable<List<Season>> {
    override fun invoke(contentId: String): Observable<List<Season>> {
        return seasonsSource.invoke(contentId).map(ContentChildren::getSeasons)
    }
}
