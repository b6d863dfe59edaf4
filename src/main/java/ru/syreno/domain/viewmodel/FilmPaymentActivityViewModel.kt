/*
 * Builds the film payment activity view model by passing every constructor argument, in order, to
 * BaseBundleFilmPaymentActivityViewModel, which holds all of the behaviour; this class adds no
 * members of its own.
 */
package ru.syreno.domain.viewmodel

import storecheck.StoreAvailabilityChecker
import io.reactivex.Scheduler
import app.loaders.PromoImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import app.android.res.Navigator
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.SeasonEpisodeModel
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers default to the Android main thread and the RxJava io pool, and navigator defaults
 * to null, so callers can leave them out; navigator is passed on by name.
 */
public class FilmPaymentActivityViewModel public constructor(
    option: FilmPurchaseOption,
    filmId: String,
    selectedEpisode: SeasonEpisodeModel?,
    seasonId: String?,
    data: BundleData?,
    getContentDataInteractor: GetContentDataInteractor,
    loadDiscountIconsInteractor: PromoImageLoader,
    paymentSystemsComparer: (String, String) -> Boolean,
    inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseBundleFilmPaymentActivityViewModel(option, filmId, selectedEpisode, seasonId, data, getContentDataInteractor, loadDiscountIconsInteractor,
    paymentSystemsComparer, inAppSettings, mainThreadScheduler, workThreadScheduler, navigator = navigator)
