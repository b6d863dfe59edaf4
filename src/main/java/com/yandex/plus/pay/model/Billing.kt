/*
 * Implements the billing gateway: it launches Google in-app purchases, reads their results, and
 * builds the list of offers shown to the user. `fetchOffers` loads settings from the network and
 * turns the native, in-app and operator product records into typed products, rejecting the whole
 * response on any bad record. It then pairs each native product with a matching store in-app
 * product, adds unpaired in-apps, and appends products named in the connection options.
 * Collaborators are created lazily, and several of them share one `NetworkDirector` and one lazy
 * payment database.
 */
package com.yandex.plus.pay.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.billing.BillingGateway
import products.toInternalPrice
import app.network.SettingsClient
import app.payments.config.ConnectionOptions
import app.payments.config.DebugNetworkConfig
import app.payments.config.PurchaseCallbacks
import app.payments.config.ServiceUrls
import app.samsungpay.SamsungPayCenter
import app.state2.StateLiveDataHelper
import com.yandex.plus.pay.api.ApiInstruction
import com.yandex.plus.pay.api.BillingException
import com.yandex.plus.pay.api.BillingParseException
import com.yandex.plus.pay.api.Cover
import com.yandex.plus.pay.api.GoogleBuyInfo
import com.yandex.plus.pay.api.HuaweiBillingGate
import com.yandex.plus.pay.api.Instruction
import com.yandex.plus.pay.api.InstructionType
import com.yandex.plus.pay.api.Offers
import com.yandex.plus.pay.api.OperatorProduct
import com.yandex.plus.pay.api.OperatorStyle
import com.yandex.plus.pay.api.PaymentMethodType
import com.yandex.plus.pay.api.ProductType
import com.yandex.plus.pay.api.SmsInstruction
import com.yandex.plus.pay.api.StoreBuyResult
import com.yandex.plus.pay.api.UrlInstruction
import com.yandex.plus.pay.api.UssdInstruction
import com.yandex.plus.pay.model.db.PaymentDb
import com.yandex.plus.pay.model.google.GoogleBillingGate
import com.yandex.plus.pay.model.google.GooglePayActivity
import com.yandex.plus.pay.model.google.InAppProduct
import com.yandex.plus.pay.model.google.IncompleteInAppProduct
import com.yandex.plus.pay.model.google.PayModel
import com.yandex.plus.pay.model.google.PayStoreModel
import com.yandex.plus.pay.model.google.PurchaseDbModel
import com.yandex.plus.pay.model.music.NativeProduct
import com.yandex.plus.pay.network.NetworkDirector
import com.yandex.plus.pay.network.ResponseMapper
import pay.support.PaymentParsers

/**
 * Each collaborator is built on first use, so a caller that only fetches offers never creates the
 * Samsung or Huawei objects. A caller that never launches a purchase creates the Google gate only
 * if in-apps are enabled.
 */
internal class Billing(
    context: Context,
    clientId: String,
    secret: String?,
    serviceToken: String,
    private val authInfoProvider: ServiceUrls,
    private val inAppsEnabled: Boolean,
    debugConfig: DebugNetworkConfig?,
    publicKey: String,
    purchaseCallbacks: PurchaseCallbacks?,
    private val callbacks: BillingGateway.AvailabilityCheck,
) : BillingGateway {

    private val billingConfig: PurchaseCallbacks? = null
    /**
     * This single director is passed to the Google gate, the settings client, the offers provider
     * and the Samsung center, so they all share one network setup.
     */
    private val networkDirector = NetworkDirector(context, clientId, null, serviceToken, debugConfig, authInfoProvider)
    /**
     * The `Lazy` wrapper itself, not its value, is passed to the Google gate and the Samsung
     * center, so the database is opened only when one of them reads it.
     */
    private val db = lazy { PaymentDb(context) }
    private val googleGate = lazy { GoogleBillingGate(context, publicKey, networkDirector, billingConfig, db) }
    private val nativeGate = lazy { SettingsClient(authInfoProvider, networkDirector, callbacks) }
    /**
     * When in-apps are disabled, the provider gets a null Google gate. `fetchOffers` checks for
     * that null to skip loading store products.
     */
    private val offersProvider by lazy {
        val googleBillingGate = if (inAppsEnabled) googleGate.value else null
        OffersProvider(context, networkDirector, googleBillingGate, callbacks)
    }
    private val samsungPayCenter by lazy {
        SamsungPayCenter(
            networkDirector,
            authInfoProvider,
            db,
            StateLiveDataHelper(context, callbacks),
            callbacks
        )
    }
    private val huaweiBillingGate by lazy { HuaweiBillingGate(context) }

    /**
     * Registers a purchase model for the Google gate and opens the purchase screen for a result.
     * The outcome comes back through `parsePurchaseResult` under the same request code.
     */
    override fun launchPurchase(data: GoogleBuyInfo, activity: Activity) {
        // Throws `IllegalStateException` when the billing was built with in-apps disabled, before
        // any gate or model is created.
        check(inAppsEnabled) { "Enable inApps when configure billing." }
        val gate = googleGate.value
        val authToken = authInfoProvider.getAuthToken()
        val payModel = PayModel(
            gate,
            PayStoreModel(gate.googleModel, authToken),
            PurchaseDbModel(activity.applicationContext),
            gate.purchaseCallbacks
        )
        // The model is stored in a map shared through `GoogleBillingGate`, keyed by the gate
        // token. The same token is sent below as the `extraToken` extra.
        GoogleBillingGate.models[gate.token] = payModel
        val intent = Intent(activity, GooglePayActivity::class.java)
        intent.putExtra("extraProduct", data)
        intent.putExtra("extraToken", gate.token)
        // 1434 is the request code that `parsePurchaseResult` checks for, so the two values must
        // stay equal.
        activity.startActivityForResult(intent, 1434)
    }

    /**
     * Returns null for any other request code so callers can pass every activity result through
     * here.
     */
    override fun parsePurchaseResult(requestCode: Int, resultCode: Int, data: Intent?): StoreBuyResult? {
        // Reading the value creates the lazy Google gate if it does not exist yet, even when the
        // request code does not match.
        googleGate.value
        if (requestCode != 1434) {
            return null
        }
        // Only an OK result that carries data is read as a purchase result. Any other result,
        // including OK with no intent, becomes a CANCEL result with null fields.
        return if (resultCode == Activity.RESULT_OK && data != null) {
            // On an OK result, the parcel under `extraResult` is expected to be a
            // `StoreBuyResult`.
            data.getParcelableExtra<Parcelable>("extraResult")!! as StoreBuyResult
        } else {
            StoreBuyResult(null, StoreBuyResult.ErrorStatus.CANCEL, null)
        }
    }

    @Throws(BillingException::class)
    override fun fetchOffers(connectionOptions: ConnectionOptions, targetUrl: String): Offers {
        val offersProviderValue = offersProvider
        val settings = with(offersProviderValue) {
            // The installation id is sent only when the experiments provider reports itself
            // available; otherwise the request passes null.
            val installationId = if (experimentsProvider.isAvailable()) {
                installedApplications
            } else null

            val response = networkDirector.api.getSettings(targetUrl, installationId)
            ResponseMapper.unwrap(response)
        }

        // A response without a payment URL aborts the whole fetch, so no offers are returned at
        // all.
        val paymentUrl = settings.paymentUrl ?: throw BillingParseException("Null payment url")

        // A null list gives no native products. A single invalid record throws and fails the whole
        // call instead of being skipped.
        val parsedNativeProducts = settings.nativeProductDtos?.map { dto ->
            val id = dto.id ?: throw BillingParseException("Null product id from response")
            val type = PaymentParsers.parseProductType(dto.type)
            val durationPeriod = dto.durationPeriod ?: throw BillingParseException("Null product duration from response")
            val duration = PaymentParsers.parseDuration(durationPeriod)
                ?: throw BillingParseException("Invalid duration period")
            val trialDuration = dto.trialDurationPeriod?.let {
                PaymentParsers.parseDuration(it) ?: throw BillingParseException("Invalid trial duration period")
            }
            val introDuration = dto.introDurationPeriod?.let {
                PaymentParsers.parseDuration(it) ?: throw BillingParseException("Invalid intro duration period")
            }
            val introPrice = dto.introPrice?.toInternalPrice()
            val available = dto.available ?: throw BillingParseException("Product doesn't has availability")
            // True only when an intro price and an intro duration are present.
            // For example, an intro price with no introDurationPeriod gives false.
            val introAvailable = dto.introPrice != null && dto.introDurationPeriod != null
            val price = dto.price?.toInternalPrice() ?: throw BillingParseException("Null product price")
            // Payment method values are parsed and collected into a set, so repeated values
            // collapse. A null or empty list throws.
            val paymentMethods = dto.paymentMethodTypes
                ?.map { PaymentParsers.parsePaymentMethodType(it) }
                ?.toSet()
                ?.takeIf { it.isNotEmpty() }
                ?: throw BillingParseException("Product doesn't have paymentMethodTypes")
            NativeProduct(
                id,
                type,
                duration,
                trialDuration,
                introDuration,
                introPrice,
                dto.description,
                available,
                dto.trialAvailable ?: false,
                introAvailable,
                dto.yandexPlus ?: false,
                price,
                paymentMethods,
                dto.buttonText,
                dto.buttonAdditionalText,
                dto.familySub ?: false,
                dto.legalInfo
            )
        } ?: emptyList()

        // In-app records pass the same checks as native ones but carry no payment methods. They
        // stay incomplete until the Google gate loads their store details below.
        val parsedInAppProducts = settings.inAppProductDtos?.map { dto ->
            val id = dto.id ?: throw BillingParseException("Null product id from response")
            val type = PaymentParsers.parseProductType(dto.type)
            val durationPeriod = dto.durationPeriod ?: throw BillingParseException("Null product duration from response")
            val duration = PaymentParsers.parseDuration(durationPeriod)
                ?: throw BillingParseException("Invalid duration period")
            val trialDuration = dto.trialDurationPeriod?.let {
                PaymentParsers.parseDuration(it) ?: throw BillingParseException("Invalid trial duration period")
            }
            val introDuration = dto.introDurationPeriod?.let {
                PaymentParsers.parseDuration(it) ?: throw BillingParseException("Invalid intro duration period")
            }
            val introPrice = dto.introPrice?.toInternalPrice()
            val available = dto.available ?: throw BillingParseException("Product doesn't has availability")
            val introAvailable = dto.introPrice != null && dto.introDurationPeriod != null
            val price = dto.price?.toInternalPrice() ?: throw BillingParseException("Null product price")
            IncompleteInAppProduct(
                id,
                type,
                duration,
                trialDuration,
                introDuration,
                introPrice,
                dto.description,
                available,
                dto.trialAvailable ?: false,
                introAvailable,
                dto.yandexPlus ?: false,
                price
            )
        } ?: emptyList()

        val parsedOperatorProducts = settings.operatorProductDtos?.map { dto ->
            val id = dto.id ?: throw BillingParseException("Null id")
            // The style is optional, but when it is present every colour field is passed through
            // the colour parser.
            val style = dto.style?.let { styleDto ->
                OperatorStyle(
                    styleDto.logo?.let { Cover(it) },
                    PaymentParsers.parseColor(styleDto.backgroundColor),
                    PaymentParsers.parseColor(styleDto.textColor),
                    PaymentParsers.parseColor(styleDto.subtitleTextColor),
                    PaymentParsers.parseColor(styleDto.separatorColor),
                    PaymentParsers.parseColor(styleDto.actionButtonTitleColor),
                    PaymentParsers.parseColor(styleDto.actionButtonBackgroundColor),
                    PaymentParsers.parseColor(styleDto.actionButtonStrokeColor)
                )
            }
            val activations = dto.activations ?: throw BillingParseException("Null activations")
            // Each activation's `method` string is matched against `InstructionType.type`, and any
            // unmatched method throws. The instruction list keeps the activation order.
            val instructions = activations.map { activation ->
                val instructionType = InstructionType.values().firstOrNull { it.type == activation.method }
                    ?: throw BillingParseException("Unkown method: ${activation.method}")
                // Only USSD and SMS require instruction text, and only URL requires a url; API
                // uses a shared instance and reads no fields.
                val instruction: Instruction = when (instructionType) {
                    InstructionType.API -> ApiInstruction.instance
                    InstructionType.USSD -> UssdInstruction(
                        activation.instructions ?: throw BillingParseException("Null instruction")
                    )
                    InstructionType.SMS -> SmsInstruction(
                        activation.instructions ?: throw BillingParseException("Null instruction"),
                        activation.number,
                        activation.message
                    )
                    InstructionType.URL -> UrlInstruction(
                        activation.url ?: throw BillingParseException("Null url")
                    )
                }
                instruction
            }
            OperatorProduct(
                id,
                dto.title,
                dto.subtitle,
                dto.details,
                dto.buttonText,
                style,
                dto.trialAvailable ?: false,
                dto.plus ?: false,
                instructions
            )
        } ?: emptyList()

        val products = Products(paymentUrl, parsedNativeProducts, parsedInAppProducts, parsedOperatorProducts)

        // Native products are kept only if they accept CARD and their id is not in
        // `connectionOptions.names`. Named products are added separately at the end, and that
        // later step does not check CARD.
        val nativeProducts = products.native.filter { product ->
            val supportedPaymentMethod = product.paymentMethods.contains(PaymentMethodType.CARD)
            supportedPaymentMethod && !connectionOptions.names.contains(product.id)
        }

        products.native.forEach { }

        val googleBillingGate = offersProviderValue.googleBillingGate
        // With no Google gate, meaning in-apps are disabled, no in-app products are requested.
        val allInAppProducts: List<InAppProduct> = if (googleBillingGate == null) {
            emptyList()
        } else {
            val incompleteProducts = products.inApp
            if (incompleteProducts.isEmpty()) {
                emptyList()
            } else {
                // One-time and subscription products are requested in two separate batches, using
                // the "inapp" and "subs" types.
                val loadedProducts = ArrayList<InAppProduct>(incompleteProducts.size)
                loadedProducts.addAll(
                    googleBillingGate.buildProducts(
                        incompleteProducts.filter { it.type == ProductType.ONE_TIME },
                        "inapp"
                    )
                )
                loadedProducts.addAll(
                    googleBillingGate.buildProducts(
                        incompleteProducts.filter { it.type == ProductType.SUBSCRIPTION },
                        "subs"
                    )
                )
                // Restores the server's order after the two batches. For example, a server order
                // of [S1, O1] comes back as [O1, S1] and is sorted back to [S1, O1].
                loadedProducts.sortBy { product -> incompleteProducts.indexOfFirst { it.id == product.id } }
                loadedProducts
            }
        }

        // Named ids are removed here only. `allInAppProducts` keeps them for the final loop over
        // `connectionOptions.names`.
        val inAppProducts = allInAppProducts.filter {
            !connectionOptions.names.contains(it.id)
        }

        val allOffers = ArrayList<InternalOffer>()
        // When the connection options are enabled, only operator products with `plus` set are
        // returned.
        val filteredOperatorProducts = if (connectionOptions.enabled) {
            products.operator.filter { it.plus }
        } else {
            products.operator.toList()
        }

        // The pairing is greedy. Each native product, in order, takes the first remaining in-app
        // product that equals it on duration, `yandexPlus`, `trialAvailable` and `introAvailable`,
        // and that in-app product is removed so it is never paired twice. For example, with two
        // identical native products and one matching in-app, only the first native product gets
        // it.
        val productsLeft = inAppProducts.toMutableList()
        nativeProducts.forEach { product ->
            val inAppProduct = productsLeft.firstOrNull {
                it.duration == product.duration
                        && it.yandexPlus == product.yandexPlus
                        && it.trialAvailable == product.trialAvailable
                        && it.introAvailable == product.introAvailable
            }
            inAppProduct?.let {
                productsLeft.remove(it)
            }

            // `buildOffer` may return null. The offer is then dropped, but the in-app product it
            // took stays removed from `productsLeft`.
            val offer = offersProviderValue.buildOffer(product, inAppProduct)
            offer?.let(allOffers::add)
        }
        // In-app products that no native product claimed become offers on their own.
        productsLeft.forEach { inAppProduct ->
            val offer = offersProviderValue.buildOffer(null, inAppProduct)
            offer?.let(allOffers::add)
        }

        // This filter runs before the named products are appended, so those are filtered
        // separately by their own `yandexPlus` check.
        if (connectionOptions.enabled) {
            allOffers.retainAll { it.plus }
        }

        // Each name adds at most one native offer and one in-app offer, built separately and never
        // paired. A name listed twice adds its offers twice. When the options are enabled, only
        // products with `yandexPlus` set are added.
        connectionOptions.names.forEach { product ->
            products.native
                .firstOrNull { it.id == product && (!connectionOptions.enabled || it.yandexPlus) }
                ?.let { nativeProduct ->
                    offersProviderValue.buildOffer(nativeProduct, null)?.let(allOffers::add)
                }

            allInAppProducts.firstOrNull { it.id == product && (!connectionOptions.enabled || it.yandexPlus) }
                ?.let { internalProduct ->
                    offersProviderValue.buildOffer(null, internalProduct)?.let(allOffers::add)
                }
        }

        // Offers keep their build order: paired or native offers first, then unpaired in-app
        // offers, then named products.
        return Offers(allOffers, filteredOperatorProducts)
    }
}
