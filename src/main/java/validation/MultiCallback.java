/*
 * Bundles several validation and reactive callbacks in one class. The two-argument apply does one
 * of three things: it folds filmographies into a list of person and films pairs, pairs a
 * subprofile with its subscription, or chooses the episode to play from a list of seasons. test
 * keeps only paid purchase records. The three-argument apply merges a gift, a profile result and a
 * subscription result into one Tuple4 whose last slot carries any error. Instances hold no state
 * beyond their final kind, so the shared constants can be reused.
 */
package validation;

import app.android.res.Tuple4;
import app.util2.ApiUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import billing.purchase.FilmPurchaseOrderMetadata2;
import content.filmography.Filmography;
import app.content.model.ContentNextEpisode;
import app.error.ValueHolder;
import gift.GiftModel;
import user.UserProfile2;
import user.UserSubscription;

import ru.syreno.billing.network.dto.FilmPurchaseStatus;
import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.model.Person;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.utils.SeasonsUtilsKt;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;

/**
 * Only isValidValue and apply look at kind. Every other callback behaves the same for every instance.
 */
public final class MultiCallback implements validators.ValueValidator, validators.ListValidator,
        io.reactivex.functions.BiFunction, io.reactivex.functions.Predicate, io.reactivex.functions.Function3 {

    public final static MultiCallback RULE_1 = new MultiCallback(1);
    public final static MultiCallback RULE_2 = new MultiCallback(2);
    public final static MultiCallback RULE_3 = new MultiCallback(3);
    public final static MultiCallback RULE_4 = new MultiCallback(4);
    public final static MultiCallback RULE_5 = new MultiCallback(5);
    public final static MultiCallback RULE_6 = new MultiCallback(6);
    public final static MultiCallback RULE_7 = new MultiCallback(7);
    public final static MultiCallback RULE_8 = new MultiCallback(8);
    public final static MultiCallback RULE_9 = new MultiCallback(9);
    public final static MultiCallback RULE_10 = new MultiCallback(10);
    public final static MultiCallback RULE_13 = new MultiCallback(13);
    public final static MultiCallback RULE_14 = new MultiCallback(14);
    public final static MultiCallback RULE_15 = new MultiCallback(15);
    public final static MultiCallback RULE_16 = new MultiCallback(16);
    public final static MultiCallback RULE_17 = new MultiCallback(17);
    public final static MultiCallback RULE_18 = new MultiCallback(18);
    public final static MultiCallback RULE_19 = new MultiCallback(19);
    public final static MultiCallback RULE_20 = new MultiCallback(20);
    /**
     * Kinds 12 and 0 both take the String check in isValidValue and the episode-selection branch
     * of the two-argument apply.
     */
    public final static MultiCallback TRIPLE_COMBINER = new MultiCallback(12);
    public final static MultiCallback EPISODE_TO_PLAY = new MultiCallback(0);

    public final int kind;

    public MultiCallback(int _kind) {
        kind = _kind;
    }

    @Override
    public boolean isValidList(List list) {
        boolean retval;
        retval = list.size() >= 1;
        return retval;
    }

    // Integer rules accept non-negative values, string rules accept non-empty values.
    @Override
    public boolean isValidValue(Object o) {
        // Only kinds 2 and 4 expect an Integer, and they pass zero or more. Every other kind casts
        // to String and passes any non-empty text, so a wrong argument type throws
        // ClassCastException. Example: RULE_2 given 5 returns true, and RULE_3 given "" returns
        // false.
        boolean retval;
        switch (kind) {
            case 6: {
                String res = (String) o;
                retval = !res.isEmpty();
                break;
            }
            case 7: {
                String res = (String) o;
                retval = !res.isEmpty();
                break;
            }
            case 1: {
                String res = (String) o;
                retval = !res.isEmpty();
                break;
            }
            case 0: {
                String res = (String) o;
                retval = !res.isEmpty();
                break;
            }
            case 2: {
                int res = (Integer) o;
                retval = res >= 0;
                break;
            }
            case 3: {
                String res = (String) o;
                retval = !res.isEmpty();
                break;
            }
            case 4: {
                int res = (Integer) o;
                retval = res >= 0;
                break;
            }
            default: {
                String res = (String) o;
                retval = !res.isEmpty();
                break;
            }
        }
        return retval;
    }

    @Override
    public Object apply(Object result, Object filmography) {
        Object retval;
        switch (kind) {
            case 18: {
                // Kind 18 works as a reduce accumulator. It appends to the list it receives and
                // returns that same list, so the seed list grows in place. A null films list makes
                // checkNotNull throw.
                ArrayList result_ = (ArrayList) result;
                Filmography filmography_ = (Filmography) filmography;
                Person person = filmography_.getPerson();
                List films = filmography_.getFilmsWithDirector();
                Intrinsics.checkNotNull(films);
                result_.add(new Pair(person, films));
                retval = result_;
                break;
            }
            case 19: {
                // Kind 19 pairs the two arguments in order, with the subprofile first.
                UserSubprofile subprofile = (UserSubprofile) result;
                UserSubscription usersubscription = (UserSubscription) filmography;
                retval = new Pair<>(subprofile, usersubscription);
                break;
            }
            default: {
                // Default branch: the arguments are a season list and a ValueHolder whose value
                // may be null.
                List seasons = (List) result;
                ValueHolder episodeHolder = (ValueHolder) filmography;
                ContentNextEpisode nextEpisode = (ContentNextEpisode) episodeHolder.value;
                SeasonEpisodeModel episodeToPlay;
                if (nextEpisode == null) {
                    episodeToPlay = null;
                } else {
                    // Looks up the episode by the season and episode numbers in nextEpisode. If
                    // this lookup returns null, the code also falls back to the availability
                    // search below.
                    episodeToPlay = SeasonsUtilsKt.getSeasonEpisode(seasons, nextEpisode.season, nextEpisode.episode);
                }
                // Falls back to searching the seasons when the next episode is not known.
                retval = ApiUtilsKt.wrapNullable(episodeToPlay == null
                        ? SeasonsUtilsKt.findSeasonEpisode(seasons,
                        (kotlin.jvm.functions.Function2<ru.syreno.data.model.content.Season, ru.syreno.data.model.content.Episode, Boolean>) (season, episode) -> SeasonsUtilsKt.isEpisodeAvailable(episode),
                        true) : episodeToPlay);
                break;
            }
        }
        return retval;
    }

    @Override
    public boolean test(Object o) {
        // Same for every kind: passes only records whose status is FilmPurchaseStatus.PAID,
        // compared with ==. A null record throws NullPointerException.
        FilmPurchaseOrderMetadata2 filmpurchaseordermetadata = (FilmPurchaseOrderMetadata2) o;
        return filmpurchaseordermetadata.getStatus() == FilmPurchaseStatus.PAID;
    }

    @Override
    public Object apply(Object gift, Object profilePair, Object subscriptionPair) {
        // Only the first element of the gift pair is read. The other two pairs each hold a value
        // and an error, and either may be null.
        GiftModel giftmodel = (GiftModel) ((Pair)gift).getFirst();
        UserProfile2 profile = (UserProfile2) ((Pair)profilePair).getFirst();
        Throwable profileError = (Throwable) ((Pair)profilePair).getSecond();
        UserSubscription subscription = (UserSubscription) ((Pair)subscriptionPair).getFirst();
        Throwable subscriptionError = (Throwable) ((Pair)subscriptionPair).getSecond();
        // Errors other than a missing authorization take precedence.
        Throwable finalError = profileError == null || profileError instanceof AuthRequiredException ? null : profileError;
        // Checks run in this order: a profile error that is not an authorization error, then a
        // subscription error of the same sort. Example: if the profile fails with
        // AuthRequiredException and the subscription fails with another error, only the
        // subscription error is returned.
        if (finalError == null) {
            finalError = subscriptionError == null || subscriptionError instanceof AuthRequiredException ? null : subscriptionError;
        }
        Tuple4 retval;
        if (finalError != null) {
            retval = new Tuple4<>(null, null, null, finalError);
        } else {
            // With no other error, an authorization error (the profile's is checked first) keeps
            // the gift but drops the profile and subscription. All three values are returned only
            // when both errors are null.
            AuthRequiredException authorizationRequiredError = profileError instanceof AuthRequiredException ? (AuthRequiredException) profileError : null;
            if (authorizationRequiredError == null) {
                authorizationRequiredError = subscriptionError instanceof AuthRequiredException ? (AuthRequiredException) subscriptionError : null;
            }
            if (authorizationRequiredError != null) {
                retval = new Tuple4<>(giftmodel, null, null, authorizationRequiredError);
            } else {
                retval = new Tuple4<>(giftmodel, profile, subscription, null);
            }
        }
        return retval;
    }
}
