package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.content.BundleImages
import app.android.res.Navigator
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import app.state2.ResourceState
import app.util2.createPriceDetails

class BundleProductDetailViewModel(
    val purchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo?,
    val bundleData: BundleData,
    private val cashbackOption: CashbackOption?,
    private val imagesLoader: (Collection<String>) -> Observable<Map<String, Drawable>>,
    val priceFormatter: (PriceDetails) -> String,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {
    val resultLiveData = MutableLiveData<ResourceState<BundleImages>>()

    /**
     * The first matching case wins. An available trial shows zero in the purchase option's
     * currency, even if an intro price is also set. Otherwise the intro price is used if present,
     * else the regular subscription price.
     */
    val price: PriceDetails = when {
        bundleData.subscriptionOption.isTrialAvailable -> BigDecimal.valueOf(0).createPriceDetails(
            currencyCode = purchaseOption.priceDetails.currencyCode
        )

        // The property is read twice here, so this relies on the second read returning the same
        // non-null value the check saw.
        bundleData.subscriptionOption.introPriceDetails != null -> bundleData.subscriptionOption.introPriceDetails!!

        else -> bundleData.subscriptionOption.priceDetails
    }
}
