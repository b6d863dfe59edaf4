/*
 * Groups stateless callbacks that the final kind field selects between: list and value validators,
 * stream filters over purchases, errors and optional holders, consumers that either reject a
 * promocode result or ignore their input, and combiners that pair two sources. The most involved
 * combiner picks which episode goes with a season list, using an optional next-episode hint.
 * Static preset instances fix each kind, and two named aliases point to existing instances instead
 * of creating new ones. A kind without its own case falls to each method's default branch.
 */
package validation;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

import retrofit2.HttpException;

import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.exception.InvalidPromocodeException;
import ru.syreno.data.interactor.NotificationNotFoundException;
import ru.syreno.data.model.payment.ActivateFilmPromocodeResult;
import ru.syreno.data.model.payment.PromocodeStatus;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.utils.SeasonsUtilsKt;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;

import app.content.model.ContentNextEpisode;
import errorcodes.ErrorCodes;
import reactive.Combiner;
import reactive.Condition;
import reactive.ItemConsumer;
import user.UserSubscription;
import app.error.ValueHolder;

/**
 * Several validators and reactive callbacks in one class; {@link #kind} selects the behaviour.
 */
public final class MultiPurposeCallback implements validators.ListValidator, validators.ValueValidator, Condition, ItemConsumer, Combiner {
    /**
     * INSTANCE_n has kind n; instances carry no state beyond kind and can be shared freely.
     */
    public static final MultiPurposeCallback INSTANCE_0 = new MultiPurposeCallback(0);
    public static final MultiPurposeCallback INSTANCE_1 = new MultiPurposeCallback(1);
    public static final MultiPurposeCallback INSTANCE_2 = new MultiPurposeCallback(2);
    public static final MultiPurposeCallback INSTANCE_3 = new MultiPurposeCallback(3);
    public static final MultiPurposeCallback INSTANCE_4 = new MultiPurposeCallback(4);
    public static final MultiPurposeCallback INSTANCE_5 = new MultiPurposeCallback(5);
    public static final MultiPurposeCallback INSTANCE_6 = new MultiPurposeCallback(6);
    public static final MultiPurposeCallback INSTANCE_7 = new MultiPurposeCallback(7);
    public static final MultiPurposeCallback INSTANCE_9 = new MultiPurposeCallback(9);
    public static final MultiPurposeCallback INSTANCE_10 = new MultiPurposeCallback(10);
    public static final MultiPurposeCallback INSTANCE_11 = new MultiPurposeCallback(11);
    public static final MultiPurposeCallback INSTANCE_12 = new MultiPurposeCallback(12);
    public static final MultiPurposeCallback INSTANCE_13 = new MultiPurposeCallback(13);
    public static final MultiPurposeCallback INSTANCE_15 = new MultiPurposeCallback(15);
    public static final MultiPurposeCallback INSTANCE_17 = new MultiPurposeCallback(17);
    public static final MultiPurposeCallback INSTANCE_18 = new MultiPurposeCallback(18);
    public static final MultiPurposeCallback INSTANCE_19 = new MultiPurposeCallback(19);
    public static final MultiPurposeCallback INSTANCE_20 = new MultiPurposeCallback(20);
    public static final MultiPurposeCallback INSTANCE_21 = new MultiPurposeCallback(21);
    public static final MultiPurposeCallback INSTANCE_22 = new MultiPurposeCallback(22);
    public static final MultiPurposeCallback INSTANCE_23 = new MultiPurposeCallback(23);
    public static final MultiPurposeCallback INSTANCE_24 = new MultiPurposeCallback(24);
    public static final MultiPurposeCallback INSTANCE_25 = new MultiPurposeCallback(25);
    public static final MultiPurposeCallback INSTANCE_26 = new MultiPurposeCallback(26);
    public static final MultiPurposeCallback INSTANCE_27 = new MultiPurposeCallback(27);
    public static final MultiPurposeCallback INSTANCE_28 = new MultiPurposeCallback(28);
    public static final MultiPurposeCallback INSTANCE_29 = new MultiPurposeCallback(29);
    /**
     * This is the same object as INSTANCE_24, so in accept it is the consumer that ignores a Unit.
     */
    public static final MultiPurposeCallback INSTANCE = INSTANCE_24;
    /**
     * This is the same object as INSTANCE_21, whose accept rejects any promocode result that is
     * not a success.
     */
    public static final MultiPurposeCallback PROMOCODE_RESULT_CONSUMER = INSTANCE_21;

    /**
     * Fixed at construction and read by every switch; kind 12, for example, has no case in
     * isValidValue and takes the default non-empty string check.
     */
    public final int kind;

    /**
     * Returning normally accepts the item and throwing rejects it. Only kind 21 can throw; kind 24
     * and every other kind only cast the argument and return.
     */
    @Override
    public void accept(Object obj) throws InvalidPromocodeException {
        switch (this.kind) {
            case 21: {
                ActivateFilmPromocodeResult result = (ActivateFilmPromocodeResult) obj;
                // Any status other than SUCCESS is carried into the exception, so the receiver can
                // tell which failure occurred.
                if (result.getStatus() != PromocodeStatus.SUCCESS) {
                    throw new InvalidPromocodeException(result.getStatus());
                }
                return;
            }
            case 24: {
                kotlin.Unit unit = (kotlin.Unit) obj;
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                return;
            }
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        // Each branch rejects null inputs through Intrinsics.checkNotNullParameter before pairing them.
        switch (this.kind) {
            // Pairs the subscription with the subprofile list, both kept as given.
            case 25:
                UserSubscription subscription = (UserSubscription) first;
                List userSubprofiles = (List) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "subscription");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSubprofiles, "userSubprofiles");
                return new Pair(subscription, userSubprofiles);
            // Unlike kind 25, unwraps each holder, so an empty holder gives a null element in the
            // Pair.
            case 26:
                ValueHolder expInfosOptional = (ValueHolder) first;
                ValueHolder expDefaultsOptional = (ValueHolder) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expInfosOptional, "expInfosOptional");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expDefaultsOptional, "expDefaultsOptional");
                return new Pair(expInfosOptional.value, expDefaultsOptional.value);
            // Chooses the episode to go with the season list: the hinted next episode when the
            // holder has one and the lookup finds it, otherwise what findSeasonEpisode returns for
            // an available episode.
            default:
                List seasons = (List) first;
                ValueHolder nextEpisodeOptional = (ValueHolder) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seasons, "seasons");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nextEpisodeOptional, "nextEpisodeOptional");
                ContentNextEpisode contentNextEpisode = (ContentNextEpisode) nextEpisodeOptional.value;
                SeasonEpisodeModel seasonEpisode;
                // An empty holder skips the lookup entirely. Both that case and a lookup that
                // returns null reach the fallback below.
                SeasonEpisodeModel nextSeasonEpisode = contentNextEpisode != null ? SeasonsUtilsKt.getSeasonEpisode(seasons, contentNextEpisode.season, contentNextEpisode.episode) : null;
                if (nextSeasonEpisode == null) {
                    // The predicate ignores the season and tests only isEpisodeAvailable on each
                    // episode.
                    seasonEpisode = SeasonsUtilsKt.findSeasonEpisode(seasons,
                            (kotlin.jvm.functions.Function2<ru.syreno.data.model.content.Season, ru.syreno.data.model.content.Episode, Boolean>) (season, episode) -> SeasonsUtilsKt.isEpisodeAvailable(episode),
                        true);
                } else {
                    seasonEpisode = nextSeasonEpisode;
                }
                // The original list is returned together with the chosen episode, so both travel
                // in one value.
                return new Pair(seasons, seasonEpisode);
        }
    }

    @Override
    public boolean isValidList(List list) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
        }
    }

    @Override
    public boolean isValidValue(Object obj) {
        switch (this.kind) {
            case 1: {
                int value = (Integer) obj;
                return value >= 0;
            }
            case 3: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 4:
            case 5:
            case 6: {
                int value = (Integer) obj;
                return value >= 0;
            }
            case 7: {
                int value = (Integer) obj;
                return value >= 0;
            }
            case 8: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 9: {
                int value = (Integer) obj;
                return value >= 0;
            }
            case 10: {
                int value = (Integer) obj;
                return value >= 0;
            }
            case 11: {
                int value = (Integer) obj;
                // The range is inclusive: 0 and 101 fail, while 1 and 100 pass.
                return value > 0 && value <= 100;
            }
            case 13: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 14: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            default: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
        }
    }

    public MultiPurposeCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Works as a filter predicate whose meaning depends on kind; returning false drops the item.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 20:
                Purchase purchase = (Purchase) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "it");
                com.android.billingclient.api.AccountIdentifiers purchaseInfo = purchase.getAccountIdentifiers();
                // True only when the purchase has account identifiers with an obfuscated account id.
                if ((purchaseInfo == null ? null : purchaseInfo.getObfuscatedAccountId()) != null) {
                    return true;
                }
                return false;
            case 22:
                Throwable error = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                // instanceof also matches subclasses, so every subtype of either exception is
                // filtered out too, and all other errors pass.
                return !(error instanceof AuthRequiredException) && !(error instanceof NotificationNotFoundException);
            case 23:
                Throwable httpError = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpError, "it");
                // Non-HTTP errors always pass. An HttpException passes only when its status code
                // is in AUTH_ERROR_CODES, so an HTTP error with a code outside that set returns
                // false.
                if (!(httpError instanceof HttpException) || ErrorCodes.AUTH_ERROR_CODES.contains(Integer.valueOf(((HttpException) httpError).code()))) {
                    return true;
                }
                return false;
            // Keeps holders that contain a value and drops empty ones.
            default:
                ValueHolder holder = (ValueHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "it");
                if (holder.value != null) {
                    return true;
                }
                return false;
        }
    }
}
