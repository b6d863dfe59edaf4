package validation;

import com.android.billingclient.api.Purchase;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.div2.DivVisibilityActionTemplate;
import com.yandex.div2.DownloadCallbacksTemplate;
import com.yandex.div2.IntegerVariableTemplate;
import com.yandex.div2.StrVariable;
import com.yandex.div2.UrlVariable;
import com.yandex.mobile.ads.impl.wk_2;
import com.yandex.mobile.ads.impl.zk_2;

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
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getSeasonsAndEpisodeToPlayAndStreamsLoader$2$episodeToPlay$2;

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
public final class MultiPurposeCallback implements v7.k_2, v7.t_2, zk_2, com.yandex.passport.a.n.a_2, Condition, ItemConsumer, Combiner {
    /**
     * Shared instances, one per behaviour. Kinds 8, 14 and 16 have no constant here but are
     * reachable through the public constructor. Any kind that a method's switch does not list
     * falls into that method's default branch.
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
     * Fixed at construction. Every interface method switches on it on its own, so an instance is
     * only meaningful for the method its kind was written for.
     */
    public final int kind;

    @Override
    public void accept(Object obj) throws InvalidPromocodeException {
        // Kind 21 lets only SUCCESS results through. Kind 24 ignores its value. Every other kind
        // casts to Throwable and ignores it, so a non-Throwable value fails with
        // ClassCastException.
        switch (this.kind) {
            case 21: {
                ActivateFilmPromocodeResult result = (ActivateFilmPromocodeResult) obj;
                if (result.getStatus() != PromocodeStatus.SUCCESS) {
                    // The status goes into the exception, so downstream error handling can tell
                    // why activation failed.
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
        // Each branch rejects null inputs through nl.g_2.f before pairing them.
        switch (this.kind) {
            case 25:
                UserSubscription subscription = (UserSubscription) first;
                List userSubprofiles = (List) second;
                nl.g_2.f(subscription, "subscription");
                nl.g_2.f(userSubprofiles, "userSubprofiles");
                return new Pair(subscription, userSubprofiles);
            case 26:
                ValueHolder expInfosOptional = (ValueHolder) first;
                ValueHolder expDefaultsOptional = (ValueHolder) second;
                nl.g_2.f(expInfosOptional, "expInfosOptional");
                nl.g_2.f(expDefaultsOptional, "expDefaultsOptional");
                // Unwraps both holders, so either side of the returned Pair may be null.
                return new Pair(expInfosOptional.value, expDefaultsOptional.value);
            default:
                List seasons = (List) first;
                ValueHolder nextEpisodeOptional = (ValueHolder) second;
                Set<String> set = BaseHdContentCardViewModel.STRING_SET;
                nl.g_2.f(seasons, "seasons");
                nl.g_2.f(nextEpisodeOptional, "nextEpisodeOptional");
                ContentNextEpisode contentNextEpisode = (ContentNextEpisode) nextEpisodeOptional.value;
                SeasonEpisodeModel seasonEpisode;
                // The reported next episode wins only when it exists and is found in the given
                // seasons.
                SeasonEpisodeModel nextSeasonEpisode = contentNextEpisode != null ? SeasonsUtilsKt.getSeasonEpisode(seasons, contentNextEpisode.seasonNumber, contentNextEpisode.episodeNumber) : null;
                if (nextSeasonEpisode == null) {
                    // Fallback when there is no next episode or it is not in seasons; the result
                    // may still be null.
                    seasonEpisode = SeasonsUtilsKt.findSeasonEpisode(seasons,
                            BaseHdContentCardViewModel$getSeasonsAndEpisodeToPlayAndStreamsLoader$2$episodeToPlay$2.INSTANCE,
                            false, 2);
                } else {
                    seasonEpisode = nextSeasonEpisode;
                }
                return new Pair(seasons, seasonEpisode);
        }
    }

    @Override
    public boolean d(List list) {
        switch (this.kind) {
            case 0: {
                DivAccessibility accessibility = DivTextTemplate.W;
                nl.g_2.f(list, "it");
                return list.size() >= 1;
            }
            case 2: {
                DivTextTemplate.EllipsisTemplate.a_2 ellipsis = DivTextTemplate.EllipsisTemplate.e;
                nl.g_2.f(list, "it");
                return list.size() >= 1;
            }
            default: {
                DownloadCallbacksTemplate callbacks = DownloadCallbacksTemplate.c;
                nl.g_2.f(list, "it");
                return list.size() >= 1;
            }
        }
    }

    @Override
    public boolean h(Object obj) {
        switch (this.kind) {
            case 1: {
                int value = (Integer) obj;
                DivAccessibility accessibility = DivTextTemplate.W;
                return value >= 0;
            }
            case 3: {
                String text = (String) obj;
                DivTextTemplate.EllipsisTemplate.a_2 ellipsis = DivTextTemplate.EllipsisTemplate.e;
                nl.g_2.f(text, "it");
                return text.length() >= 1;
            }
            case 4:
            case 5:
            case 6: {
                int value = (Integer) obj;
                DivTextTemplate.RangeTemplate.a_2 range = DivTextTemplate.RangeTemplate.m;
                return value >= 0;
            }
            case 7: {
                int value = (Integer) obj;
                DivTooltipTemplate tooltip = DivTooltipTemplate.h;
                return value >= 0;
            }
            case 8: {
                String text = (String) obj;
                DivVisibilityAction visibilityAction = DivVisibilityAction.i;
                nl.g_2.f(text, "it");
                return text.length() >= 1;
            }
            case 9: {
                int value = (Integer) obj;
                DivVisibilityAction visibilityAction = DivVisibilityAction.i;
                return value >= 0;
            }
            case 10: {
                int value = (Integer) obj;
                DivVisibilityActionTemplate visibilityActionTemplate = DivVisibilityActionTemplate.i;
                return value >= 0;
            }
            case 11: {
                int value = (Integer) obj;
                DivVisibilityActionTemplate visibilityActionTemplate = DivVisibilityActionTemplate.i;
                // Inclusive range 1..100: 0 and 101 fail, while 1 and 100 pass.
                return value > 0 && value <= 100;
            }
            case 13: {
                String text = (String) obj;
                v7.t_2<String> validator = IntegerVariableTemplate.c;
                nl.g_2.f(text, "it");
                return text.length() >= 1;
            }
            case 14: {
                String text = (String) obj;
                StrVariable strVariable = StrVariable.c;
                nl.g_2.f(text, "it");
                return text.length() >= 1;
            }
            default: {
                String text = (String) obj;
                UrlVariable urlVariable = UrlVariable.c;
                nl.g_2.f(text, "it");
                return text.length() >= 1;
            }
        }
    }

    public MultiPurposeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object obj) {
        switch (this.kind) {
            case 17:
                com.yandex.passport.a.n.w_2.a((Void) obj);
                return;
            case 18:
                com.yandex.passport.a.u.h_2.a((Throwable) obj);
                return;
            default:
                com.yandex.passport.a.v.i_2.a((Throwable) obj);
                return;
        }
    }

    @Override
    public wk_2[] a() {
        return com.yandex.mobile.ads.exo.extractor.mp4.f_2.f();
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 20:
                Purchase purchase = (Purchase) obj;
                nl.g_2.f(purchase, "it");
                com.android.billingclient.api.a_2 purchaseInfo = purchase.a();
                // True only when purchase.a() is non-null and its field a is non-null.
                if ((purchaseInfo == null ? null : purchaseInfo.a) != null) {
                    return true;
                }
                return false;
            case 22:
                Throwable error = (Throwable) obj;
                nl.g_2.f(error, "it");
                // Passes every error except AuthRequiredException and
                // NotificationNotFoundException.
                return !(error instanceof AuthRequiredException) && !(error instanceof NotificationNotFoundException);
            case 23:
                Throwable httpError = (Throwable) obj;
                nl.g_2.f(httpError, "it");
                // The instanceof check runs first, so the cast only happens for an HttpException.
                // Non-HTTP errors pass, and HTTP errors pass only when their code is in
                // authErrorCodes.
                if (!(httpError instanceof HttpException) || ErrorCodes.authErrorCodes.contains(Integer.valueOf(((HttpException) httpError).a()))) {
                    return true;
                }
                return false;
            default:
                ValueHolder holder = (ValueHolder) obj;
                nl.g_2.f(holder, "it");
                // Passes only holders that carry a non-null value.
                if (holder.value != null) {
                    return true;
                }
                return false;
        }
    }
}
