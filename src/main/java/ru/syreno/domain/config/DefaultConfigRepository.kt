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
import com.google.gson.JsonObject as q_2
import config2.InvalidatableConfigSource
import configsource.BunkerConfigSource
import configsource.ConfigRepository
import io.reactivex.Observable as j_2
import gift.GiftModel
import purchase.PlatformConfigSupplier
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.utils.toObservable
import zk.a_2

/**
 * just a "configstore" that stores ready to use config
 */
internal class DefaultConfigRepository(
    /**
     * Intended to provide the [ConfigModel].
     */
    private val configProvider: PlatformConfigSupplier,
    private val fallbackProvider: a_2<InvalidatableConfigSource>,
    private val experimentProvider: a_2<BunkerConfigSource>,
) : ConfigRepository {
    /**
     * config model provided by the configProvider
     */
    var config: ConfigModel? = null

    /**
     * Raw JSON root delivered along with [config]
     */
    var extraConfig: q_2? = null

    /**
     * Guards [config] and [extraConfig]
     */
    private val lock = Any()

    /**
     * Loads the config from [configProvider] and caches it.
     */
    fun loadConfig(): j_2<ConfigModel> =
        configProvider.invoke().n { config = it.config; extraConfig = it.extraRemoteConfig; it.config }

    /**
     * Both fields are cleared together so getRootJson never returns JSON from a config that was
     * already dropped.
     */
    override fun invalidate() {
        synchronized(lock) { config = null; extraConfig = null }
    }

    /**
     * Null until a load has completed, and after invalidate.
     */
    override fun getRootJson(): q_2? = synchronized(lock) { extraConfig }

    /**
     * A cached config is emitted without calling configProvider; otherwise loadConfig fetches and
     * caches it. The lock covers only the choice of branch.
     */
    override fun getLoader(): j_2<ValueHolder<ConfigModel>> = synchronized(lock) {
        config?.let { configuration -> configuration.wrapNullable().toObservable() }
            ?: loadConfig().mapToResult { it }
    }

    override fun getSupportContactsLoader(): j_2<ValueHolder<SupportContacts>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.supportContacts.wrapNullable().toObservable()
        }
            ?: loadConfig().mapToResult { it.supportContacts }
    }

    /**
     * Plain getters never trigger a load; they return null until a loader has cached a config, and
     * again after invalidate.
     */
    override fun playerSettings(): PlayerSettings2? = synchronized(lock) {
        config?.playerSettings
    }

    override fun skipsSettings(): SkipsSettings? = synchronized(lock) {
        config?.skipsSettings
    }

    override fun musicSettings(): MusicSettings? = synchronized(lock) {
        config?.musicSettings
    }

    override fun musicDeepdiveSettings(): MusicDeepdiveSettings? = synchronized(lock) {
        config?.musicDeepdiveSettings
    }

    override fun paymentBlockedSettings(): PaymentBlockedStubSettings? = synchronized(lock) {
        config?.paymentBlockedSettings
    }

    override fun getSubscriptionBenefitsLoader(): j_2<ValueHolder<Map<String, List<SubscriptionBenefit>>>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.subscriptionBenefits.wrapNullable().toObservable()
        } ?: loadConfig().mapToResult { it.subscriptionBenefits }
    }

    /**
     * A null field in a cached config is still wrapped and emitted, so it never triggers a reload.
     */
    override fun getExpDefaultsLoader(): j_2<ValueHolder<List<ExpConfigEntry>>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.expDefaults.wrapNullable().toObservable()
        } ?: loadConfig().mapToResult { it.expDefaults }
    }

    /**
     * Both a missing subscriptionPosters and missing posters are emitted as an empty holder.
     */
    override fun getSubscriptionPostersLoader(): j_2<ValueHolder<Map<String, List<SubscriptionPoster>>>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.subscriptionPosters?.posters.wrapNullable().toObservable()
        } ?: loadConfig().mapToResult { it.subscriptionPosters?.posters }
    }

    override fun getWalletSettingsLoader(): j_2<ValueHolder<WalletSettings>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.walletSettings.wrapNullable().toObservable()
        }
            ?: loadConfig().mapToResult { it.walletSettings }
    }

    override fun getChildProfileSettingsLoader(): j_2<ValueHolder<ChildProfileSettings>> = synchronized(lock) {
        config?.let { configuration ->
            configuration.childProfileSettings.wrapNullable().toObservable()
        } ?: loadConfig().mapToResult { it.childProfileSettings }
    }

    override fun plusPayProductsTarget(): MediaBillingTarget? = synchronized(lock) {
        config?.plusPayProductsTarget
    }

    override fun mediaBillingTarget(): MediaBillingTarget? = synchronized(lock) {
        config?.mediaBillingTarget
    }

    /**
     * A cached config whose promoId is null makes let yield null, so the elvis branch calls
     * loadConfig again instead of emitting nothing.
     */
    override fun promoId(): j_2<PromoId> = synchronized(lock) {
        config?.let { configuration -> configuration.promoId?.toObservable() }
            ?: loadConfig().n { it.promoId }
    }

    /**
     * As with promoId, a null blockIds in the cached config causes a fresh load rather than an
     * empty stream.
     */
    override fun blockIds(): j_2<BlockId> = synchronized(lock) {
        config?.let { configuration -> configuration.blockIds?.toObservable() }
            ?: loadConfig().n { it.blockIds }
    }

    override fun watchNextSettings(): WatchNextSettings? = synchronized(lock) {
        config?.watchNextSettings
    }

    /**
     * As with promoId, a null giftModel in the cached config causes a fresh load.
     */
    override fun giftModel(): j_2<GiftModel> = synchronized(lock) {
        config?.let { configuration -> configuration.giftModel?.toObservable() }
            ?: loadConfig().n { it.giftModel }
    }

    override fun externalLinks(): ExternalLinks? = synchronized(lock) {
        config?.externalLinks
    }

    override fun sportSettings(): SportSettings? = synchronized(lock) {
        config?.sportSettings
    }

    override fun featureFlags(): FeatureFlags? = synchronized(lock) {
        config?.featureFlags
    }

    override fun tvChannelInteractive(): TvChannelInteractive? = synchronized(lock) {
        config?.tvChannelInteractive
    }
}
