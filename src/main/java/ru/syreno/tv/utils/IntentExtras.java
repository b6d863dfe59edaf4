/*
 * Static helpers that write typed values into an Intent under fixed string keys and read them
 * back, plus a lock-free Lazy factory and factories for fragment navigation hosts. Writers return
 * the same intent so calls can be chained, and putExtras picks the key from each argument's
 * runtime type. Optional readers return null when the key is absent. Required readers throw
 * IllegalArgumentException naming the type and key. A value of the wrong type under a key reads as
 * absent or as the getter's default, not as an error, so writer and reader must agree on the type.
 */
package ru.syreno.tv.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.api.PassportUid;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.content.DtDeauthorize;
import app.content.KpId;
import app.content.MovieFlag;
import app.content.StartedFromHdCard;
import app.content.StartedSkipConfig;
import app.content.TrackIndex;
import app.content.UserAvatar;
import text2.ChannelListMapper;

import ru.syreno.data.model.content.ContentType;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.data.model.payment.PaymentState;
import ru.syreno.data.model.purchases.Purchase;
import ru.syreno.data.model.subscription.PromocodeError;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.ActionAndCommunicationId;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PlayerSettings;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.UserId;
import ru.syreno.domain.model.playerdata.PlayerData;
import ru.syreno.domain.model.playerdata.PreviousDestination;
import ru.syreno.domain.stat.FilmPlayerStat;
import ru.syreno.tv.model.PlayerState;
import ru.syreno.tv.presentation.player.BaseContentPlayerActivity;

public final class IntentExtras {
    /**
     * Keys shared by the put and get helpers and by putExtras; the sender and the receiver of an
     * intent must use the same constant for a value to round-trip.
     */
    private static final String PLAYER_DATA_EXTRA = "PLAYER_DATA_EXTRA";
    private static final String PREVIOUS_DESTINATION_EXTRA = "PREVIOUS_DESTINATION_EXTRA";
    private static final String USER_ID_EXTRA = "USER_ID_EXTRA";
    private static final String STARTED_SKIP_CONFIG_EXTRA = "STARTED_SKIP_CONFIG_EXTRA";
    private static final String DT_DEAUTHTORIZE_EXTRA = "DT_DEAUTHTORIZE_EXTRA";
    private static final String STARTED_FROM_HD_CARD_EXTRA = "STARTED_FROM_HD_CARD_EXTRA";
    private static final String PASSPORT_UID_EXTRA = "PASSPORT_UID_EXTRA";
    private static final String USER_AVATAR_EXTRA = "USER_AVATAR_EXTRA";
    private static final String FILM_PURCHASE_OPTION_EXTRA = "FILM_PURCHASE_OPTION_EXTRA";
    private static final String GIFT_ACTION_EXTRA = "GIFT_ACTION_EXTRA";
    private static final String ACTION_AND_COMMUNICATION_ID_EXTRA = "ACTION_AND_COMMUNICATION_ID_EXTRA";
    private static final String FILM_ID_EXTRA = "FILM_ID_EXTRA";
    private static final String KP_ID_EXTRA = "KP_ID_EXTRA";
    private static final String IS_MOVIE_EXTRA = "IS_MOVIE_EXTRA";
    private static final String FILM_INFO_EXTRA = "FILM_INFO_EXTRA";
    private static final String SUBSCRIPTION_OPTION_EXTRA = "SUBSCRIPTION_OPTION_EXTRA";
    private static final String PROMOCODE_ERROR_EXTRA = "PROMOCODE_ERROR_EXTRA";
    private static final String PURCHASE_EXTRA = "PURCHASE_EXTRA";
    private static final String PAYMENT_CARD_EXTRA = "PAYMENT_CARD_EXTRA";
    private static final String PAYMENT_STATE_EXTRA = "PAYMENT_STATE_EXTRA";
    private static final String PLAYER_STATE = "PLAYER_STATE";
    private static final String PLAYER_SETTINGS_EXTRA = "PLAYER_SETTINGS_EXTRA";
    private static final String TRACK_INDEX_EXTRA = "TRACK_INDEX_EXTRA";
    private static final String FILM_REFERRER_EXTRA = "FILM_REFERRER_EXTRA";
    private static final String FROM_BLOCK_EXTRA = "FROM_BLOCK_EXTRA";
    private static final String PURCHASE_PAGE_EXTRA = "PURCHASE_PAGE_EXTRA";
    private static final String FILM_PLAYER_REFERRER_EXTRA = "FILM_PLAYER_REFERRER_EXTRA";
    private static final String CONTENT_TYPE_EXTRA = "CONTENT_TYPE_EXTRA";

    /**
     * Returns a Lazy that takes no lock: the initializer runs on first access, and concurrent
     * first access from several threads is not guarded, so use it only for values touched from one
     * thread.
     */
    public static final <T> Lazy<T> lazyNoSync(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static final Intent putPlayerData(Intent intent, PlayerData playerData) {
        Intrinsics.checkNotNullParameter(playerData, "playerData");
        // The cast requires PlayerData to implement Parcelable; Intent.putExtra returns the same
        // intent, which is passed back for chaining.
        Intent intentPutExtra = intent.putExtra(PLAYER_DATA_EXTRA, (Parcelable) playerData);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PLAYER_DATA_EXTRA, playerData)");
        return intentPutExtra;
    }

    public static final PlayerData getPlayerData(BaseContentPlayerActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Parcelable parcelableExtra = intent.getParcelableExtra(PLAYER_DATA_EXTRA);
        // A missing extra and an extra of another type are both treated as absent.
        PlayerData playerData = parcelableExtra instanceof PlayerData ? (PlayerData) parcelableExtra : null;
        if (playerData == null) {
            String neededDataName = PlayerData.class.getSimpleName();
            // The previous destination is read only so the error message can say where the intent
            // came from.
            Serializable serializableExtra = intent.getSerializableExtra(PREVIOUS_DESTINATION_EXTRA);
            PreviousDestination previousDestination = serializableExtra instanceof PreviousDestination
                    ? (PreviousDestination) serializableExtra : null;
            // A PreviousDestination whose id is null also falls back to the placeholder text.
            String string = previousDestination != null ? previousDestination.getId() : null;
            if (string == null) {
                string = "Unknown Destination";
            }
            StringBuilder message = new StringBuilder();
            message.append(Intent.class.getSimpleName());
            message.append(" must has ");
            message.append(neededDataName);
            message.append(" extra by key ");
            message.append(PLAYER_DATA_EXTRA);
            message.append(" from ");
            message.append(string);
            // With no previous destination the message reads: Intent must has PlayerData extra by
            // key PLAYER_DATA_EXTRA from Unknown Destination.
            throw new IllegalArgumentException(message.toString());
        }
        return playerData;
    }

    public static final Intent putUserId(Intent intent, UserId userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Stores the plain id rather than the UserId object, so getUserId reads it back as a long
        // and wraps it again.
        Intent intentPutExtra = intent.putExtra(USER_ID_EXTRA, userId.getUserId());
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(USER_ID_EXTRA, userId.userId)");
        return intentPutExtra;
    }

    public static final UserId getUserId(Intent intent) {
        UserId userId;
        // Presence is tested with hasExtra, so a stored 0 gives UserId(0) rather than an error;
        // only a missing key throws.
        Number extra = getOptionalLong(intent, USER_ID_EXTRA);
        if (extra != null) {
            userId = new UserId(extra.longValue());
        } else {
            userId = null;
        }
        if (userId != null) {
            return userId;
        }
        throw new IllegalArgumentException(Intent.class.getSimpleName() + " must has " + UserId.class.getSimpleName() + " extra by key " + USER_ID_EXTRA);
    }

    /**
     * The boolean extra under the key, or null when the intent does not hold it.
     */
    public static final Boolean getBooleanExtraOrNull(Intent intent, String key) {
        // As with getOptionalBoolean, the false default appears only when the key is present but
        // holds null or a non-boolean value.
        return intent.hasExtra(key) ? intent.getBooleanExtra(key, false) : null;
    }

    public static final StartedSkipConfig getAutoSkipIntro(Intent intent) {
        StartedSkipConfig startedSkipConfig;
        // An absent key gives null, so callers can tell a flag that was never set from one set to
        // false.
        Boolean result = getOptionalBoolean(intent, STARTED_SKIP_CONFIG_EXTRA);
        if (result != null) {
            startedSkipConfig = new StartedSkipConfig(result.booleanValue());
        } else {
            startedSkipConfig = null;
        }
        return startedSkipConfig;
    }

    public static final Intent putAutoSkipIntro(Intent intent, StartedSkipConfig autoSkip) {
        // autoSkip is dereferenced without a null check, so it must not be null; putExtras calls
        // this only with non-null values.
        Intent intentPutExtra = intent.putExtra(STARTED_SKIP_CONFIG_EXTRA, autoSkip.autoSkipIntroActivated);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(STARTED_SKIP_CO…isAutoSkipIntroActivated)");
        return intentPutExtra;
    }

    public static final Intent putDtDeauthorize(Intent intent, DtDeauthorize dtDeauthorize) {
        // The boxed Boolean selects the Serializable overload, so a null dtDeauthorize still
        // writes the key with a null value: hasExtra then reports it present and getBooleanExtra
        // gives false.
        Intent intentPutExtra = intent.putExtra(DT_DEAUTHTORIZE_EXTRA, dtDeauthorize != null ? Boolean.valueOf(dtDeauthorize.shouldDtDeauthorize) : null);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(DT_DEAUTHTORIZE…ize?.shouldDtDeauthorize)");
        return intentPutExtra;
    }

    public static final StartedFromHdCard getStartedFromHdCard(Intent intent) {
        // Null when the key is absent or holds something other than a string; putExtras writes
        // this key from StartedFromHdCard.filmId.
        String extra = intent.getStringExtra(STARTED_FROM_HD_CARD_EXTRA);
        if (extra != null) {
            return new StartedFromHdCard(extra);
        }
        return null;
    }

    public static final Intent putPassportUid(Intent intent, PassportUid passportUid) {
        // The uid is stored as the Bundle that ChannelListMapper.toBundle returns; a null uid
        // writes the key with a null value rather than skipping it.
        Intent intentPutExtra = intent.putExtra(PASSPORT_UID_EXTRA, passportUid != null ? ChannelListMapper.toBundle(passportUid) : null);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PASSPORT_UID_EX… passportUid?.toBundle())");
        return intentPutExtra;
    }

    public static final Intent putUserAvatar(Intent intent, UserAvatar avatar) {
        // Only the avatar URL is stored; a null avatar still writes the key, with a null value.
        Intent intentPutExtra = intent.putExtra(USER_AVATAR_EXTRA, avatar != null ? avatar.avatarUrl : null);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(USER_AVATAR_EXTRA, avatar?.avatarUrl)");
        return intentPutExtra;
    }

    public static final FilmPurchaseOption getFilmPurchaseOption(Intent intent) {
        FilmPurchaseOption filmPurchaseOption;
        Parcelable parcelableExtra = intent.getParcelableExtra(FILM_PURCHASE_OPTION_EXTRA);
        // Unlike the optional readers, absence is an error here: a missing or mistyped extra falls
        // through to the exception.
        if (parcelableExtra instanceof FilmPurchaseOption) {
            filmPurchaseOption = (FilmPurchaseOption) parcelableExtra;
        } else {
            filmPurchaseOption = null;
        }
        if (filmPurchaseOption != null) {
            return filmPurchaseOption;
        }
        throw new IllegalArgumentException(Intent.class.getSimpleName() + " must has " + FilmPurchaseOption.class.getSimpleName() + " extra by key " + FILM_PURCHASE_OPTION_EXTRA);
    }

    public static final Boolean getOptionalBoolean(Intent intent, String key) {
        // hasExtra gates the read, so the false default appears only when the key holds null or a
        // non-boolean value.
        if (intent.hasExtra(key)) {
            return Boolean.valueOf(intent.getBooleanExtra(key, false));
        }
        return null;
    }

    public static final Long getOptionalLong(Intent intent, String key) {
        // Same pattern as getOptionalBoolean: a key holding the int 5 counts as present, but
        // getLongExtra does not convert it and returns 0L.
        if (intent.hasExtra(key)) {
            return Long.valueOf(intent.getLongExtra(key, 0L));
        }
        return null;
    }

    /**
     * Writes each non-null argument under the key chosen by its runtime type and returns the same
     * intent. Branches are tested top to bottom, so an object matching several types uses the
     * first match, and of two arguments of one type the later value stays. An unsupported type
     * throws, but extras written for earlier arguments remain in the intent. Example: the
     * arguments (a FilmId, null, a TrackIndex with index 2) write FILM_ID_EXTRA and
     * TRACK_INDEX_EXTRA = 2 and skip the null.
     */
    public static final Intent putExtras(Intent intent, Object... args) {
        Intrinsics.checkNotNullParameter(intent, "<this>");
        Intrinsics.checkNotNullParameter(args, "args");
        for (Object obj : args) {
            // Null arguments are skipped, so callers can pass optional values directly.
            if (obj != null) {
                if (obj instanceof StartedSkipConfig) {
                    // StartedSkipConfig, UserId, UserAvatar and PlayerData go through their
                    // dedicated writers, so the matching readers find the same keys and formats.
                    putAutoSkipIntro(intent, (StartedSkipConfig) obj);
                } else if (obj instanceof GiftAction) {
                    // The Parcelable and Serializable casts in these branches need each type to
                    // implement that interface; otherwise the cast throws ClassCastException.
                    Intent intentPutExtra = intent.putExtra(GIFT_ACTION_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(GIFT_ACTION_EXTRA, giftAction)");
                } else if (obj instanceof ActionAndCommunicationId) {
                    Intent intentPutExtra = intent.putExtra(ACTION_AND_COMMUNICATION_ID_EXTRA, (Serializable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(ACTION_AND_COMM…actionAndCommunicationId)");
                } else if (obj instanceof FilmId) {
                    // Only the id value is stored, not the FilmId wrapper; KpId, MovieFlag and
                    // TrackIndex likewise store their single field.
                    Intent intentPutExtra = intent.putExtra(FILM_ID_EXTRA, ((FilmId) obj).getId());
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(FILM_ID_EXTRA, filmId.id)");
                } else if (obj instanceof KpId) {
                    Intent intentPutExtra = intent.putExtra(KP_ID_EXTRA, ((KpId) obj).kpId);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(KP_ID_EXTRA, kpId.kpId)");
                } else if (obj instanceof MovieFlag) {
                    Intent intentPutExtra = intent.putExtra(IS_MOVIE_EXTRA, ((MovieFlag) obj).isMovie);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(IS_MOVIE_EXTRA, isMovie.isMovie)");
                } else if (obj instanceof UserId) {
                    putUserId(intent, (UserId) obj);
                } else if (obj instanceof UserAvatar) {
                    putUserAvatar(intent, (UserAvatar) obj);
                } else if (obj instanceof FilmInfo) {
                    Intent intentPutExtra = intent.putExtra(FILM_INFO_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(FILM_INFO_EXTRA, filmInfo)");
                } else if (obj instanceof FilmPurchaseOption) {
                    Intent intentPutExtra = intent.putExtra(FILM_PURCHASE_OPTION_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(FILM_PURCHASE_O…XTRA, filmPurchaseOption)");
                } else if (obj instanceof SubscriptionOption) {
                    Intent intentPutExtra = intent.putExtra(SUBSCRIPTION_OPTION_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(SUBSCRIPTION_OP…XTRA, subscriptionOption)");
                } else if (obj instanceof PromocodeError) {
                    Intent intentPutExtra = intent.putExtra(PROMOCODE_ERROR_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PROMOCODE_ERROR_EXTRA, promocodeError)");
                } else if (obj instanceof Purchase) {
                    Intent intentPutExtra = intent.putExtra(PURCHASE_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PURCHASE_EXTRA, purchase)");
                } else if (obj instanceof PaymentCard) {
                    Intent intentPutExtra = intent.putExtra(PAYMENT_CARD_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PAYMENT_CARD_EXTRA, paymentCard)");
                } else if (obj instanceof PaymentState) {
                    Intent intentPutExtra = intent.putExtra(PAYMENT_STATE_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PAYMENT_STATE_EXTRA, paymentState)");
                } else if (obj instanceof PlayerState) {
                    Intent intentPutExtra = intent.putExtra(PLAYER_STATE, (PlayerState) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PLAYER_STATE, playerState)");
                } else if (obj instanceof PlayerSettings) {
                    Intent intentPutExtra = intent.putExtra(PLAYER_SETTINGS_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PLAYER_SETTINGS_EXTRA, settings)");
                } else if (obj instanceof TrackIndex) {
                    Intent intentPutExtra = intent.putExtra(TRACK_INDEX_EXTRA, ((TrackIndex) obj).index);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(TRACK_INDEX_EXTRA, trackIndex.index)");
                } else if (obj instanceof PlayerData) {
                    putPlayerData(intent, (PlayerData) obj);
                } else if (obj instanceof PreviousDestination) {
                    // Stored as Serializable because getPlayerData reads this key with
                    // getSerializableExtra for its error message.
                    Intent intentPutExtra = intent.putExtra(PREVIOUS_DESTINATION_EXTRA, (Serializable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PREVIOUS_DESTIN…TRA, previousDestination)");
                } else if (obj instanceof FilmReferrer) {
                    Intent intentPutExtra = intent.putExtra(FILM_REFERRER_EXTRA, (Parcelable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(FILM_REFERRER_EXTRA, filmReferrer)");
                } else if (obj instanceof FromBlock) {
                    Intent intentPutExtra = intent.putExtra(FROM_BLOCK_EXTRA, (Serializable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(FROM_BLOCK_EXTRA, fromBlock)");
                } else if (obj instanceof PurchasePage) {
                    Intent intentPutExtra = intent.putExtra(PURCHASE_PAGE_EXTRA, (Serializable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(PURCHASE_PAGE_EXTRA, purchasePage)");
                } else if (obj instanceof FilmPlayerStat.FilmPlayerReferrer) {
                    Intent intentPutExtra = intent.putExtra(FILM_PLAYER_REFERRER_EXTRA, (Serializable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(FILM_PLAYER_REF…XTRA, filmPlayerReferrer)");
                } else if (obj instanceof ContentType) {
                    Intent intentPutExtra = intent.putExtra(CONTENT_TYPE_EXTRA, (Serializable) obj);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(CONTENT_TYPE_EXTRA, contentType)");
                } else if (obj instanceof PassportUid) {
                    // PassportUid and DtDeauthorize go through their writers, which convert the
                    // value first; since obj is non-null here, neither takes its null path.
                    putPassportUid(intent, (PassportUid) obj);
                } else if (obj instanceof DtDeauthorize) {
                    putDtDeauthorize(intent, (DtDeauthorize) obj);
                } else if (obj instanceof StartedFromHdCard) {
                    Intent intentPutExtra = intent.putExtra(STARTED_FROM_HD_CARD_EXTRA, ((StartedFromHdCard) obj).filmId);
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(STARTED_FROM_HD…startedFromHdCard.filmId)");
                } else {
                    // The message gives only the simple class name, such as 'Unable to start
                    // activity. Not supported type of argument String' for a String.
                    throw new IllegalArgumentException("Unable to start activity. Not supported type of argument " + obj.getClass().getSimpleName());
                }
            }
        }
        return intent;
    }

    /**
     * Builds a host on the parent fragment manager and registers it as an observer of the
     * fragment's lifecycle, so it receives that lifecycle's events. requireContext throws when the
     * fragment is not attached, so call this only after attachment.
     */
    public static FragmentHost createParentFragmentHost(Fragment fragment, int overrideContainerViewId, kotlin.jvm.functions.Function2 customFactory, int flags) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ManagedFragmentHostImpl host = new ManagedFragmentHostImpl(context, fragment.getParentFragmentManager(), overrideContainerViewId, customFactory);
        fragment.getLifecycle().addObserver(host);
        return host;
    }

    /**
     * Same as createParentFragmentHost but on the child fragment manager, so the fragments it
     * hosts live inside this fragment.
     */
    public static FragmentHost createChildFragmentHost(Fragment fragment, int overrideContainerViewId, kotlin.jvm.functions.Function2 customFactory, int flags) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ManagedFragmentHostImpl host = new ManagedFragmentHostImpl(context, fragment.getChildFragmentManager(), overrideContainerViewId, customFactory);
        fragment.getLifecycle().addObserver(host);
        return host;
    }

    /**
     * Unlike the fragment variants, the activity host uses the support fragment manager and is not
     * registered as a lifecycle observer here.
     */
    public static FragmentHost createActivityHost(FragmentActivity activity, int overrideContainerViewId, kotlin.jvm.functions.Function2 customFactory, int flags) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return new DefaultFragmentNavigator(activity, activity.getSupportFragmentManager(), overrideContainerViewId, customFactory);
    }
}
