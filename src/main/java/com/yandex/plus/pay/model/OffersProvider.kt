/*
 * Builds offers from a card-billed native product and a Google in-app product, and reports which
 * of a fixed set of other apps are installed. buildOffer wraps each non-null source in its own
 * ProductOffer and takes availability and duration from the native source when it is present,
 * otherwise from the in-app one. installedApplications is computed once, on first access, by
 * probing the package manager, and joins salted hashes of the package names it finds.
 */
package com.yandex.plus.pay.model

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.billing.BillingGateway
import com.yandex.plus.pay.api.CardProduct
import com.yandex.plus.pay.api.GoogleProduct
import com.yandex.plus.pay.api.ProductOffer
import com.yandex.plus.pay.model.google.GoogleBillingGate
import com.yandex.plus.pay.model.google.InAppProduct
import com.yandex.plus.pay.model.music.NativeProduct
import com.yandex.plus.pay.network.NetworkDirector
import security.saltedHash

internal class OffersProvider(
    private val context: Context,
    private val networkDirector: NetworkDirector,
    val googleBillingGate: GoogleBillingGate?,
    val experimentsProvider: BillingGateway.AvailabilityCheck
) {

    fun buildOffer(native: NativeProduct?, inApp: InAppProduct?): InternalOffer? {
        // With neither source there is nothing to offer, so callers get null rather than an offer
        // with an empty product list.
        if (native == null && inApp == null) return null

        val paymentMethods = mutableListOf<ProductOffer>()

        // Insertion order puts the card product first when both exist. Only this variant carries
        // the button texts, family and legal info.
        native?.run {
            paymentMethods.add(CardProduct(
                id = id,
                type = type,
                price = price,
                duration = duration,
                trialDuration = trialDuration,
                trialAvailable = trialAvailable,
                introDuration = introDuration,
                introPrice = introPrice,
                introAvailable = introAvailable,
                plus = underPlus,
                buttonText = buttonText,
                buttonAdditionalText = buttonAdditionalText,
                family = family,
                legalInfo = legalInfo
            ))
        }
        inApp?.run {
            paymentMethods.add(GoogleProduct(
                id = id,
                type = type,
                price = price,
                duration = duration,
                trialDuration = trialDuration,
                trialAvailable = trialAvailable,
                introDuration = introDuration,
                introPrice = introPrice,
                introAvailable = introAvailable,
                plus = underPlus
            ))
        }

        // The early return guarantees that at least one source is non-null, so the !! cannot fail.
        // When both are present, the native product's underPlus and duration win even if the
        // in-app values differ.
        val firstNotNullProduct = native ?: inApp!!
        return InternalOffer(firstNotNullProduct.underPlus, paymentMethods, firstNotNullProduct.duration)
    }

    private val salt = "SALT_PLACEHOLDER"

    // Comma-separated salted hashes of the known packages that are installed on the device
    val installedApplications by lazy {
        // getPackageInfo with flags 0 throws NameNotFoundException for an absent package, and the
        // filter turns that into false. Found names are logged before hashing, and lazy fixes the
        // result for the lifetime of this instance.
        KNOWN_PACKAGES.filter {
            try {
                context.packageManager.getPackageInfo(it, 0)
                true
            } catch (ex: PackageManager.NameNotFoundException) {
                false
            }
        }.onEach { Log.d("AliceLog", "installed $it") }
        .joinToString(", ") { saltedHash(salt + it) }
    }

    companion object {
        /**
         * List order sets the order of the hashes in installedApplications. If none of these
         * packages is installed, the result is an empty string.
         */
        private val KNOWN_PACKAGES = listOf(
            "ru.sberbankmobile", "org.telegram.messenger", "ru.yandex.taxi", "com.instagram.android", "com.vkontakte.android",
            "ru.dublgis.dgismobile", "ru.rostel", "com.shazam.android", "com.whatsapp", "com.alibaba.aliexpresshd",
            "com.avito.android", "ru.mail.mailapp", "com.microsoft.office.word", "com.facebook.katana", "com.wildberries.ru",
            "ru.yandex.plus_payment", "ru.ozon.app.android", "ru.mts.mymts", "ru.yandex.yandexnavi", "com.idamob.tinkoff.android",
            "com.microsoft.office.excel", "ru.yandex.yandexmaps", "com.deliveryclub", "com.microsoft.skydrive", "com.skype.raider",
            "com.uma.musicvk", "ru.hh.android", "ru.beru.android", "ru.syreno", "ru.yandex.afisha",
            "ru.ok.android", "com.yandex.browser", "com.lenovo.anyshare.gps", "free.zaycev.net", "ru.yandex.searchplugin",
            "com.zhiliaoapp.musically", "ru.auto.ara", "com.yandex.zen", "com.netflix.mediaclient", "com.facebook.orca",
            "ru.ivi.client", "com.spotify.plus_payment"
        )
    }
}
