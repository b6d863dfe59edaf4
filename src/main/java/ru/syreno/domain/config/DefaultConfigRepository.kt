/*
 * Keeps the most recently loaded ConfigModel and its raw JSON root in memory and hands out parts
 * of them, either as plain nullable values or as Observables. Reactive getters check the cache
 * under a shared lock. When nothing is cached, they return an Observable that asks the
 * PlatformConfigSupplier for a fresh config, and that load fills both cached fields once it emits.
 * Plain getters only read the cache.
 */
package ru.syreno.domain.config

import analytics3.BlockId
import analytics3.PromoId
import app.config.ConfigModel
import app.config.ExternalLinks
import app.config.FeatureFlags
import app.config.MediaBillingTarget
import app.config.MusicDeepdiveSettings
import app.config.MusicSettings
import app.config.PaymentBlockedStubSettings
import app.config.PlayerSettings2
import app.config.SkipsSettings
import app.config.SportSettings
import app.config.SubscriptionBenefit
import app.config.SubscriptionPoster
import app.config.SupportContacts
import app.config.TvChannelInteractive
import app.config.WalletSettings
import app.config.WatchNextSettings
import app.error.ValueHolder
import app.experiments.ExpConfigEntry
import app.util2.wrapNullable
import profiles.ChildProfileSettings
import com.google.gson.JsonObject
import config2.InvalidatableConfigSource
import configsource.BunkerConfigSource
import configsource.ConfigRepository
import io.reactivex.Observable
import gift.GiftModel
import purchase.PlatformConfigSupplier
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.utils.toObservable
import javax.inject.Provider

/**
 * just a "configstore" that stores ready to use config
 */
internal class DefaultConfigRepository(
    /**
     * Intended to provide the [ConfigModel].
     */
    private val configProvider: PlatformConfigSupplier,
    private val fallbackProvider: Provider<InvalidatableConfigSource>,
    private val experimentProvider: Provider<BunkerConfigSource>,
) : ConfigRepository {
    /**
     * config model provided by the configProvider
     */
    var config: ConfigModel? = null

    /**
     * Raw JSON root delivered along with [config]
     */
    var extraConfig: JsonObject? = null

    /**
     * Guards [config] and [extraConfig]
     */
    private val lock = Any()

    /**
     * Loads the config from [configProvider] and caches it.
     */
    fun loadConfig(): Observable<ConfigModel> =
        configProvider.invoke().map {
            // Both fields are set in one locked block on each emission, so a reader never sees a
            // model from one load beside JSON from another. Nothing is cached until the returned
            // Observable is subscribed and emits.
            synchronized(lock) { config = it.config; extraConfig = it.extraRemoteConfig }
            // Only the model flows downstream; the raw JSON is reachable just through getRootJson.
            it.config
        }

    override fun invalidate() {
        // Clears both fields so the next reactive getter reloads; a load already in flight still
        // refills the cache when it emits.
        synchronized(lock) { config = null; extraConfig = null }
    }

    /**
     * Null before the first emitted load and after invalidate; it never starts a load.
     */
    override fun getRootJson(): JsonObject? = synchronized(lock) { extraConfig }

    /**
     * The lock covers only the choice between the cached path and the loading path; the load
     * itself runs later, outside the lock, when the result is subscribed.
     */
    override fun getBunkerFlow(): Observable<ValueHolder<ConfigModel>> = synchronized(lock) {
        config?.let { configuration -> configuration.wrapNullable().toObservable() }
            ?: loadConfig().mapToResult { it }
    }

    /**
     * Same cached-or-load pattern as getBunkerFlow, narrowed to one field; the later getters
     * returning ValueHolder follow it too.
     */
    override fun getSupportContacts(): Observable<ValueHolder<SupportContacts>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.supportContacts.wrapNullable().toObservable()
        }
            ?: loadConfig().mapToResult { it.supportContacts }
    }

    /**
     * Reads the cache only: before any load has emitted, or after invalidate, this and the other
     * plain getters return null instead of starting a load.
     */
    override fun getPlayerSettings(): PlayerSettings2? = synchronized(lock) {
        config?.playerSettings
    }

    override fun getSkipsSettings(): SkipsSettings? = synchronized(lock) {
        config?.skipsSettings
    }

    override fun getMusicSettings(): MusicSettings? = synchronized(lock) {
        config?.musicSettings
    }

    override fun getMusicDeepdiveSettings(): MusicDeepdiveSettings? = synchronized(lock) {
        config?.musicDeepdiveSettings
    }

    override fun getPaymentBlockedStubSettings(): PaymentBlockedStubSettings? = synchronized(lock) {
        config?.paymentblockedsettings
    }

    override fun getSubscriptionBenefits(): Observable<ValueHolder<Map<String, List<SubscriptionBenefit>>>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.subscriptionBenefits.wrapNullable().toObservable()
        } ?: loadConfig().mapToResult { it.subscriptionBenefits }
    }

    override fun getExpConfigEntries(): Observable<ValueHolder<List<ExpConfigEntry>>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.expDefaults.wrapNullable().toObservable()
        } ?: loadConfig().mapToResult { it.expDefaults }
    }

    override fun getSubscriptionPosters(): Observable<ValueHolder<Map<String, List<SubscriptionPoster>>?>> = synchronized(lock) {
        // Safe calls mean a missing subscriptionPosters and a missing posters map both pass null
        // to wrapNullable.
        config?.let { configuration ->
            (configuration.subscriptionPosters?.posters).wrapNullable<Map<String, List<SubscriptionPoster>>?>().toObservable()
        } ?: loadConfig().mapToResult { it.subscriptionPosters?.posters }
    }

    override fun getWalletSettings(): Observable<ValueHolder<WalletSettings>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.walletSettings.wrapNullable().toObservable()
        }
            ?: loadConfig().mapToResult { it.walletSettings }
    }

    override fun getStateFlow(): Observable<ValueHolder<ChildProfileSettings>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.childProfileSettings.wrapNullable().toObservable()
        } ?: loadConfig().mapToResult { it.childProfileSettings }
    }

    override fun getSecondaryBillingTarget(): MediaBillingTarget? = synchronized(lock) {
        config?.plusPayProductsTarget
    }

    override fun getPrimaryBillingTarget(): MediaBillingTarget? = synchronized(lock) {
        config?.mediaBillingTarget
    }

    /**
     * Unlike the ValueHolder getters, a null promoId makes let yield null, so even with a cached
     * model the elvis falls through to loadConfig. If the fresh model also lacks it, flatMap maps
     * it to Observable.empty and no item is emitted for that load.
     */
    override fun getPromoId(): Observable<PromoId> = synchronized(lock) {
        config?.let { configuration -> configuration.promoId?.toObservable() }
            ?: loadConfig().flatMap { it.promoId?.toObservable() ?: Observable.empty<PromoId>() }
    }

    /**
     * As in getPromoId, a cached model with null blockIds still starts a new load.
     */
    override fun getBlockId(): Observable<BlockId> = synchronized(lock) {
        config?.let { configuration -> configuration.blockIds?.toObservable() }
            ?: loadConfig().flatMap { it.blockIds?.toObservable() ?: Observable.empty<BlockId>() }
    }

    override fun getWatchNextSettings(): WatchNextSettings? = synchronized(lock) {
        config?.watchNextSettings
    }

    /**
     * Same fallback as getPromoId for giftModel, so subscribers may receive no item.
     */
    override fun getFlow(): Observable<GiftModel> = synchronized(lock) {
        config?.let { configuration -> configuration.giftModel?.toObservable() }
            ?: loadConfig().flatMap { it.giftModel?.toObservable() ?: Observable.empty<GiftModel>() }
    }

    override fun getExternalLinks(): ExternalLinks? = synchronized(lock) {
        config?.externalLinks
    }

    override fun getSportSettings(): SportSettings? = synchronized(lock) {
        config?.sportSettings
    }

    override fun getFeatureFlags(): FeatureFlags? = synchronized(lock) {
        config?.featureFlags
    }

    override fun getTvChannelInteractive(): TvChannelInteractive? = synchronized(lock) {
        config?.tvChannelInteractive
    }
}
