/*
 * Holds the parsed app configuration, with each field bound by Gson's SerializedName to one
 * top-level JSON key and typed as its own settings section. The no-arg constructor sets gift,
 * promo id and block ids to non-null defaults and sets the other eighteen sections to null. When
 * Gson fills an instance, keys missing from the JSON keep those constructor values, so every
 * getter except those three can return null. equals, hashCode and toString all walk the same
 * twenty-one fields in declaration order. A field added here must be added to all three, or equal
 * configs could hash or print differently.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import analytics3.BlockId;
import analytics3.PromoId;
import app.experiments.ExpConfigEntry;
import gift.GiftModel;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import profiles.ChildProfileSettings;

public final class ConfigModel {

    /**
     * Defaults to GiftModel.EMPTY. hashCode calls this field's hashCode with no null check, so it
     * relies on the value staying non-null.
     */
    @SerializedName("gift")
    private final GiftModel giftModel;

    /**
     * Defaults to PromoId.DEFAULT and, like giftModel and blockIds, is hashed without a null
     * check.
     */
    @SerializedName("promoid")
    private final PromoId promoId;

    /**
     * Holds a single BlockId despite the plural key and name. It defaults to BlockId.DEFAULT.
     */
    @SerializedName("blockids")
    private final BlockId blockIds;

    /**
     * The first of the optional sections. It stays null unless the JSON contains
     * "profiles_attributes_settings".
     */
    @SerializedName("profiles_attributes_settings")
    private final ChildProfileSettings childProfileSettings;

    /**
     * Keyed by the member names of the "benefits" JSON object, each with its own list. It is null
     * when the key is absent, which is not the same as an empty map.
     */
    @SerializedName("benefits")
    private final Map<String, List<SubscriptionBenefit>> subscriptionBenefits;

    @SerializedName("subscription-purchase-posters")
    private final SubscriptionPosters subscriptionPosters;

    /**
     * The JSON key is "player-settings", with hyphens, unlike the snake_case and run-together keys
     * used elsewhere. Renaming the key breaks binding silently: the field simply stays null.
     */
    @SerializedName("player-settings")
    private final PlayerSettings2 playerSettings;

    @SerializedName("plus_wallet_settings")
    private final WalletSettings walletSettings;

    @SerializedName("support-contacts")
    private final SupportContacts supportContacts;

    /**
     * Read as a list of ExpConfigEntry values in JSON array order. It is null when "expdefaults"
     * is missing.
     */
    @SerializedName("expdefaults")
    private final List<ExpConfigEntry> expDefaults;

    @SerializedName("sportsettings")
    private final SportSettings sportSettings;

    @SerializedName("musicsettings")
    private final MusicSettings musicSettings;

    @SerializedName("featureflags")
    private final FeatureFlags featureFlags;

    @SerializedName("musicdeepdivesettings")
    private final MusicDeepdiveSettings musicDeepdiveSettings;

    @SerializedName("skipssettings")
    private final SkipsSettings skipsSettings;

    @SerializedName("watchnextsettings")
    private final WatchNextSettings watchNextSettings;

    /**
     * The field name is all lower case, and toString prints it under that exact name.
     */
    @SerializedName("paymentblockedsettings")
    private final PaymentBlockedStubSettings paymentblockedsettings;

    /**
     * Bound to "mediabillingtarget"; plusPayProductsTarget below reuses the same type under a
     * different key. The two are filled independently, so either can be null while the other is
     * set.
     */
    @SerializedName("mediabillingtarget")
    private final MediaBillingTarget mediaBillingTarget;

    @SerializedName("pluspayproductstarget")
    private final MediaBillingTarget plusPayProductsTarget;

    @SerializedName("external_links")
    private final ExternalLinks externalLinks;

    @SerializedName("tv_channel_interactive")
    private final TvChannelInteractive tvChannelInteractive;

    // Required sections take their defaults; optional ones start out null.
    public ConfigModel() {
        // The three required sections are read into locals so that each can be null-checked before
        // it is stored.
        GiftModel defaultGiftModel = GiftModel.EMPTY;
        PromoId defaultPromoId = PromoId.DEFAULT;
        BlockId defaultBlockId = BlockId.DEFAULT;
        // Throws if a default constant is ever null, and the message names the field it was meant
        // for. This keeps the later unchecked hashCode calls from failing.
        Intrinsics.checkNotNullParameter(defaultGiftModel, "giftModel");
        Intrinsics.checkNotNullParameter(defaultPromoId, "promoId");
        Intrinsics.checkNotNullParameter(defaultBlockId, "blockIds");
        // After these three assignments the required fields are non-null for an instance built
        // with this constructor.
        this.giftModel = defaultGiftModel;
        this.promoId = defaultPromoId;
        this.blockIds = defaultBlockId;
        // These explicit nulls record which sections are optional. They are the values callers see
        // for keys the JSON leaves out.
        this.childProfileSettings = null;
        this.subscriptionBenefits = null;
        this.subscriptionPosters = null;
        this.playerSettings = null;
        this.walletSettings = null;
        this.supportContacts = null;
        this.expDefaults = null;
        this.sportSettings = null;
        this.musicSettings = null;
        this.featureFlags = null;
        this.musicDeepdiveSettings = null;
        this.skipsSettings = null;
        this.watchNextSettings = null;
        this.paymentblockedsettings = null;
        this.mediaBillingTarget = null;
        this.plusPayProductsTarget = null;
        this.externalLinks = null;
        this.tvChannelInteractive = null;
    }

    public final BlockId getBlockIds() {
        return this.blockIds;
    }

    public final ChildProfileSettings getChildProfileSettings() {
        return this.childProfileSettings;
    }

    public final List<ExpConfigEntry> getExpDefaults() {
        return this.expDefaults;
    }

    public final ExternalLinks getExternalLinks() {
        return this.externalLinks;
    }

    public final FeatureFlags getFeatureFlags() {
        return this.featureFlags;
    }

    public final GiftModel getGiftModel() {
        return this.giftModel;
    }

    public final MediaBillingTarget getMediaBillingTarget() {
        return this.mediaBillingTarget;
    }

    public final MusicDeepdiveSettings getMusicDeepdiveSettings() {
        return this.musicDeepdiveSettings;
    }

    public final MusicSettings getMusicSettings() {
        return this.musicSettings;
    }

    public final PaymentBlockedStubSettings getPaymentblockedsettings() {
        return this.paymentblockedsettings;
    }

    public final PlayerSettings2 getPlayerSettings() {
        return this.playerSettings;
    }

    public final MediaBillingTarget getPlusPayProductsTarget() {
        return this.plusPayProductsTarget;
    }

    public final PromoId getPromoId() {
        return this.promoId;
    }

    public final SkipsSettings getSkipsSettings() {
        return this.skipsSettings;
    }

    public final SportSettings getSportSettings() {
        return this.sportSettings;
    }

    /**
     * Returns the stored map reference itself rather than a copy.
     */
    public final Map<String, List<SubscriptionBenefit>> getSubscriptionBenefits() {
        return this.subscriptionBenefits;
    }

    public final SubscriptionPosters getSubscriptionPosters() {
        return this.subscriptionPosters;
    }

    public final SupportContacts getSupportContacts() {
        return this.supportContacts;
    }

    public final TvChannelInteractive getTvChannelInteractive() {
        return this.tvChannelInteractive;
    }

    public final WalletSettings getWalletSettings() {
        return this.walletSettings;
    }

    public final WatchNextSettings getWatchNextSettings() {
        return this.watchNextSettings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An instanceof test rather than a class comparison; the class is final, so no subclass
        // can be passed in.
        if (!(other instanceof ConfigModel)) {
            return false;
        }
        ConfigModel configModel = (ConfigModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value. The && chain stops at the first differing field, checked in declaration order.
        return Intrinsics.areEqual(this.giftModel, configModel.giftModel) && Intrinsics.areEqual(this.promoId, configModel.promoId) && Intrinsics.areEqual(this.blockIds, configModel.blockIds) && Intrinsics.areEqual(this.childProfileSettings, configModel.childProfileSettings) && Intrinsics.areEqual(this.subscriptionBenefits, configModel.subscriptionBenefits) && Intrinsics.areEqual(this.subscriptionPosters, configModel.subscriptionPosters) && Intrinsics.areEqual(this.playerSettings, configModel.playerSettings) && Intrinsics.areEqual(this.walletSettings, configModel.walletSettings) && Intrinsics.areEqual(this.supportContacts, configModel.supportContacts) && Intrinsics.areEqual(this.expDefaults, configModel.expDefaults) && Intrinsics.areEqual(this.sportSettings, configModel.sportSettings) && Intrinsics.areEqual(this.musicSettings, configModel.musicSettings) && Intrinsics.areEqual(this.featureFlags, configModel.featureFlags) && Intrinsics.areEqual(this.musicDeepdiveSettings, configModel.musicDeepdiveSettings) && Intrinsics.areEqual(this.skipsSettings, configModel.skipsSettings) && Intrinsics.areEqual(this.watchNextSettings, configModel.watchNextSettings) && Intrinsics.areEqual(this.paymentblockedsettings, configModel.paymentblockedsettings) && Intrinsics.areEqual(this.mediaBillingTarget, configModel.mediaBillingTarget) && Intrinsics.areEqual(this.plusPayProductsTarget, configModel.plusPayProductsTarget) && Intrinsics.areEqual(this.externalLinks, configModel.externalLinks) && Intrinsics.areEqual(this.tvChannelInteractive, configModel.tvChannelInteractive);
    }

    @Override
    public int hashCode() {
        // The usual multiply-by-31 fold, where each step is (previous + fieldHash) * 31. The first
        // three fields are hashed without null checks. For example, with hashes 1, 2 and 3 this
        // gives ((1*31+2)*31+3)*31 = 31806. Overflow simply wraps.
        int hashCode = ((((this.giftModel.hashCode() * 31) + this.promoId.hashCode()) * 31) + this.blockIds.hashCode()) * 31;
        ChildProfileSettings childProfileSettings = this.childProfileSettings;
        // Each optional field adds 0 when null. Two configs that are equal under areEqual
        // therefore always produce the same hash.
        int hashCode2 = (hashCode + (childProfileSettings == null ? 0 : childProfileSettings.hashCode())) * 31;
        Map map = this.subscriptionBenefits;
        int hashCode3 = (hashCode2 + (map == null ? 0 : map.hashCode())) * 31;
        SubscriptionPosters subscriptionPosters = this.subscriptionPosters;
        int hashCode4 = (hashCode3 + (subscriptionPosters == null ? 0 : subscriptionPosters.hashCode())) * 31;
        PlayerSettings2 playerSettings = this.playerSettings;
        int hashCode5 = (hashCode4 + (playerSettings == null ? 0 : playerSettings.hashCode())) * 31;
        WalletSettings walletSettings = this.walletSettings;
        int hashCode6 = (hashCode5 + (walletSettings == null ? 0 : walletSettings.hashCode())) * 31;
        SupportContacts supportContacts = this.supportContacts;
        int hashCode7 = (hashCode6 + (supportContacts == null ? 0 : supportContacts.hashCode())) * 31;
        List<ExpConfigEntry> list = this.expDefaults;
        int hashCode8 = (hashCode7 + (list == null ? 0 : list.hashCode())) * 31;
        SportSettings sportSettings = this.sportSettings;
        int hashCode9 = (hashCode8 + (sportSettings == null ? 0 : sportSettings.hashCode())) * 31;
        MusicSettings musicSettings = this.musicSettings;
        int hashCode10 = (hashCode9 + (musicSettings == null ? 0 : musicSettings.hashCode())) * 31;
        FeatureFlags featureFlags = this.featureFlags;
        int hashCode11 = (hashCode10 + (featureFlags == null ? 0 : featureFlags.hashCode())) * 31;
        MusicDeepdiveSettings musicDeepdiveSettings = this.musicDeepdiveSettings;
        int hashCode12 = (hashCode11 + (musicDeepdiveSettings == null ? 0 : musicDeepdiveSettings.hashCode())) * 31;
        SkipsSettings skipsSettings = this.skipsSettings;
        int hashCode13 = (hashCode12 + (skipsSettings == null ? 0 : skipsSettings.hashCode())) * 31;
        WatchNextSettings watchNextSettings = this.watchNextSettings;
        int hashCode14 = (hashCode13 + (watchNextSettings == null ? 0 : watchNextSettings.hashCode())) * 31;
        PaymentBlockedStubSettings paymentBlockedStubSettings = this.paymentblockedsettings;
        int hashCode15 = (hashCode14 + (paymentBlockedStubSettings == null ? 0 : paymentBlockedStubSettings.hashCode())) * 31;
        MediaBillingTarget mediaBillingTarget = this.mediaBillingTarget;
        int hashCode16 = (hashCode15 + (mediaBillingTarget == null ? 0 : mediaBillingTarget.hashCode())) * 31;
        MediaBillingTarget mediaBillingTarget2 = this.plusPayProductsTarget;
        int hashCode17 = (hashCode16 + (mediaBillingTarget2 == null ? 0 : mediaBillingTarget2.hashCode())) * 31;
        ExternalLinks externalLinks = this.externalLinks;
        int hashCode18 = (hashCode17 + (externalLinks == null ? 0 : externalLinks.hashCode())) * 31;
        TvChannelInteractive tvChannelInteractive = this.tvChannelInteractive;
        // The last field is added but not multiplied by 31, which completes the fold.
        return hashCode18 + (tvChannelInteractive != null ? tvChannelInteractive.hashCode() : 0);
    }

    @Override
    public String toString() {
        GiftModel giftModel = this.giftModel;
        PromoId promoId = this.promoId;
        BlockId blockId = this.blockIds;
        ChildProfileSettings childProfileSettings = this.childProfileSettings;
        Map<String, List<SubscriptionBenefit>> map = this.subscriptionBenefits;
        SubscriptionPosters subscriptionPosters = this.subscriptionPosters;
        PlayerSettings2 playerSettings2 = this.playerSettings;
        WalletSettings walletSettings = this.walletSettings;
        SupportContacts supportContacts = this.supportContacts;
        List<ExpConfigEntry> list = this.expDefaults;
        SportSettings sportSettings = this.sportSettings;
        MusicSettings musicSettings = this.musicSettings;
        FeatureFlags featureFlags = this.featureFlags;
        MusicDeepdiveSettings musicDeepdiveSettings = this.musicDeepdiveSettings;
        SkipsSettings skipsSettings = this.skipsSettings;
        WatchNextSettings watchNextSettings = this.watchNextSettings;
        PaymentBlockedStubSettings paymentBlockedStubSettings = this.paymentblockedsettings;
        MediaBillingTarget mediaBillingTarget = this.mediaBillingTarget;
        MediaBillingTarget mediaBillingTarget2 = this.plusPayProductsTarget;
        ExternalLinks externalLinks = this.externalLinks;
        TvChannelInteractive tvChannelInteractive = this.tvChannelInteractive;
        // Produces "ConfigModel(giftModel=..., promoId=..., ...)" in declaration order. String
        // concatenation prints null sections as the text "null", so absent keys stay visible in
        // logs.
        return "ConfigModel(giftModel=" + giftModel + ", promoId=" + promoId + ", blockIds=" + blockId + ", childProfileSettings=" + childProfileSettings + ", subscriptionBenefits=" + map + ", subscriptionPosters=" + subscriptionPosters + ", playerSettings=" + playerSettings2 + ", walletSettings=" + walletSettings + ", supportContacts=" + supportContacts + ", expDefaults=" + list + ", sportSettings=" + sportSettings + ", musicSettings=" + musicSettings + ", featureFlags=" + featureFlags + ", musicDeepdiveSettings=" + musicDeepdiveSettings + ", skipsSettings=" + skipsSettings + ", watchNextSettings=" + watchNextSettings + ", paymentblockedsettings=" + paymentBlockedStubSettings + ", mediaBillingTarget=" + mediaBillingTarget + ", plusPayProductsTarget=" + mediaBillingTarget2 + ", externalLinks=" + externalLinks + ", tvChannelInteractive=" + tvChannelInteractive + ")";
    }
}
