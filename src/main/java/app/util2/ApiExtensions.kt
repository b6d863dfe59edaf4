/*
 * Each function is a thin Kotlin shim that forwards to a static Java helper in ApiUtilsKt or
 * PlayerDataHelpers. Where it has a receiver, that receiver goes first and its own parameters
 * follow, so all behaviour lives in those helpers. The functions keep no state and need no call
 * order.
 */
package app.util2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.android.res.Navigator
import app.android.res.SubprofileCheck
import app.error.ErrorProcessor
import app.error.ValueHolder
import app.sport.SportCollection
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.FilmPlayerData
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.sport.SportItem
import ru.syreno.data.model.user.UserSubprofile
import user.UserSubscription
import java.math.BigDecimal

// The Kotlin forms of ApiUtilsKt's helpers, as its Kotlin callers call them.

fun <T> T?.wrapNullable(): ValueHolder<T> = ApiUtilsKt.wrapNullable(this)

fun LinearLayoutManager.findNextFocusView(focused: View, direction: Int): View? =
    ApiUtilsKt.findNextFocusView(this, focused, direction)

fun Navigator.showSubscriptionDialog(error: Throwable): Boolean = ApiUtilsKt.showSubscriptionDialog(this, error)

fun Navigator.showContentUnavailableDialog(contentId: String, error: Throwable): Boolean =
    ApiUtilsKt.showContentUnavailableDialog(this, contentId, error)

/**
 * The spread operator passes the IntArray as the Java varargs itself; without it Kotlin would not
 * accept the array in place of Int elements.
 */
fun <T> Single<Response<T>>.handleSingleApiErrors(processor: ErrorProcessor, vararg handledCodes: Int): Single<Response<T>> =
    ApiUtilsKt.handleSingleApiErrors(this, processor, *handledCodes)

fun <T : SportItem> List<SportCollection<out T>>.filterSportItems(): List<SportCollection<out SportItem>> =
    ApiUtilsKt.filterSportItems(this)

fun checkSubscription(check: SubprofileCheck, subprofile: UserSubprofile?, subscription: UserSubscription?) =
    ApiUtilsKt.checkSubscription(check, subprofile, subscription)

/**
 * Both checkSubscription functions compile to the same static method taking a SubprofileCheck
 * first, so this extension needs its own JVM name to avoid a signature clash.
 */
@JvmName("checkSubscriptionOf")
fun SubprofileCheck.checkSubscription(subprofile: UserSubprofile?, subscription: UserSubscription?) =
    ApiUtilsKt.checkSubscription(this, subprofile, subscription)

fun FilmInfo.Content.createPlayerData(fromBlock: FromBlock): FilmPlayerData =
    PlayerDataHelpers.createPlayerData(this, fromBlock, null, 0)

fun BigDecimal.createPriceDetails(currencyCode: String): PriceDetails = ApiUtilsKt.createPriceDetails(this, currencyCode)
