/*
 * Packs many small stateless rules into one class whose shared instances differ only by the final
 * variant number. The value and list validators check integers, percentages and strings. The
 * RxJava callbacks filter errors, turn HTTP 404 responses into exceptions, log failures and merge
 * several stream results into pairs, triples and view-model data, and one method decodes bytes
 * into a Bitmap. A method with several rules switches on variant and sends any unmatched number to
 * its default branch, so each instance must be handed to the method its variant was built for.
 */
package validation;

import android.graphics.BitmapFactory;

import app.content.model.ContentMetadata;
import app.content.model.ContentViewOptions;
import app.content.model.LogoDrawable;
import app.content.model.PurchaseOptionsModel;
import app.error.ValueHolder;
import app.original.selection.FavoritesSelection;
import app.original.selection.Selection;
import app.android.res.Tuple6;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.MapsKt;

import retrofit2.HttpException;

import ru.syreno.billing.api.BillingException;
import ru.syreno.data.exception.ObjectNotFoundException;
import ru.syreno.data.model.content.ContentUserRating;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;

/**
 * Several unrelated callback interfaces share one implementation; a method with only one rule
 * ignores variant, so any instance passed there gives the same result.
 */
public final class MultiRuleHandler implements validators.ValueValidator, validators.ListValidator,
        com.yandex.passport.a.n.n_2, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer, io.reactivex.functions.Function5, io.reactivex.functions.Function4, io.reactivex.functions.BiFunction {
    /**
     * The number given to each constructor picks the branch in every switch below; for example
     * VISIBILITY_ACTION_PERCENTAGE (4) reaches the 1-to-100 check in isValidValue, while
     * ERROR_LOGGER (20) reaches the logging branch of accept.
     */
    public static final MultiRuleHandler TEXT_RANGE_TEMPLATE_NON_NEGATIVE = new MultiRuleHandler(0);
    public static final MultiRuleHandler TOOLTIP_NON_NEGATIVE = new MultiRuleHandler(1);
    public static final MultiRuleHandler TOOLTIP_TEMPLATE_NON_EMPTY = new MultiRuleHandler(2);
    public static final MultiRuleHandler VISIBILITY_ACTION_PERCENTAGE = new MultiRuleHandler(4);
    public static final MultiRuleHandler VISIBILITY_ACTION_TEMPLATE_NON_NEGATIVE = new MultiRuleHandler(5);
    public static final MultiRuleHandler DOWNLOAD_CALLBACKS_NON_EMPTY = new MultiRuleHandler(6);
    public static final MultiRuleHandler NUMBER_VARIABLE_NON_EMPTY = new MultiRuleHandler(8);
    public static final MultiRuleHandler STR_VARIABLE_TEMPLATE_NON_EMPTY = new MultiRuleHandler(9);
    public static final MultiRuleHandler URL_VARIABLE_TEMPLATE_NON_EMPTY = new MultiRuleHandler(10);
    public static final MultiRuleHandler ID3_FRAME_PREDICATE = new MultiRuleHandler(11);
    public static final MultiRuleHandler EXTRACTORS_FACTORY = new MultiRuleHandler(14);
    public static final MultiRuleHandler FAILURE_REPORTER = new MultiRuleHandler(16);
    public static final MultiRuleHandler BYTES_DECODER = new MultiRuleHandler(17);
    public static final MultiRuleHandler NOT_FOUND_ERROR_PREDICATE = new MultiRuleHandler(18);
    public static final MultiRuleHandler TEST_BILLING_ERROR = new MultiRuleHandler(19);
    public static final MultiRuleHandler ERROR_LOGGER = new MultiRuleHandler(20);
    public static final MultiRuleHandler NOT_FOUND_RESPONSE_CHECK = new MultiRuleHandler(21);
    public static final MultiRuleHandler OPTIONALS_PAIR = new MultiRuleHandler(22);
    public static final MultiRuleHandler SEASONS_COMBINER = new MultiRuleHandler(23);
    public static final MultiRuleHandler PROMOBLOCK_COMBINER = new MultiRuleHandler(24);
    public static final MultiRuleHandler GIFT_COMBINER = new MultiRuleHandler(25);
    public static final MultiRuleHandler FAVORITES_COMBINER = new MultiRuleHandler(26);
    public static final MultiRuleHandler SETTINGS_COMBINER = new MultiRuleHandler(27);
    public static final MultiRuleHandler CONTENT_CARD_COMBINER = new MultiRuleHandler(28);
    public static final MultiRuleHandler PURCHASE_SUCCESS_PREDICATE = new MultiRuleHandler(29);
    /**
     * These aliases refer to the same objects as the constants they name, so == between an alias
     * and its target is true and no extra instance is created.
     */
    public static final MultiRuleHandler INSTANCE = OPTIONALS_PAIR;
    public static final MultiRuleHandler VARIANT_26 = FAVORITES_COMBINER;
    public static final MultiRuleHandler SUBMIT_ERROR_HANDLER = ERROR_LOGGER;

    // Selects which rule this shared instance applies.
    public final int variant;

    /**
     * Ignores variant and passes the five arguments, in order, into a new UserData; a mismatched
     * type throws ClassCastException, while a null argument passes its cast unchanged.
     */
    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return new BaseHdContentCardViewModel.UserData((ContentUserRating) obj, (ValueHolder) obj2, (Boolean) obj3, (Boolean) obj4, (ValueHolder) obj5);
    }

    /**
     * Variant 19 throws for every input without looking at obj; variant 20 hands obj on as a
     * Throwable; any other variant treats obj as a retrofit2 Response and turns only status 404
     * into ObjectNotFoundException, so a 200 or a 500 returns normally.
     */
    @Override
    public void accept(Object obj) throws BillingException.BillingUnknownException, ObjectNotFoundException {
        switch (variant) {
            case 19:
                throw new BillingException.BillingUnknownException("testException", null);
            case 20:
                xz.a_2.a.e((Throwable) obj);
                return;
            default:
                // A null response throws NullPointerException here instead of
                // ObjectNotFoundException.
                if (((retrofit2.Response) obj).code() == 404) {
                    throw new ObjectNotFoundException();
                }
                return;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Merges two stream results; the default branch, reached by OPTIONALS_PAIR (22), keeps
        // both holders wrapped as they came.
        switch (variant) {
            case 25: {
                Pair pair = (Pair) obj;
                ValueHolder communicationOptional = (ValueHolder) obj2;
                GiftAction giftAction = (GiftAction) pair.getFirst();
                Throwable giftError = (Throwable) pair.getSecond();
                // Only the second argument is unwrapped, so a null value inside it becomes a null
                // third element, while the pair's two parts move into the first and second slots
                // unchanged.
                return new Triple<>(giftAction, giftError, communicationOptional.value);
            }
            case 26: {
                FavoritesSelection favoritesSelection = (FavoritesSelection) obj;
                List subscriptionOptions = (List) obj2;
                // The selection is replaced by whatever getDataOrEmpty returns for it before
                // pairing with the subscription list.
                List items = Selection.SelectionUtil.getDataOrEmpty(favoritesSelection);
                return new Pair<>(items, subscriptionOptions);
            }
            case 27:
                return new Pair<>((ValueHolder) obj, (List) obj2);
            default:
                return new Pair<>((ValueHolder) obj, (ValueHolder) obj2);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (variant) {
            case 23: {
                ContentMetadata metadata = (ContentMetadata) obj;
                List seasons = (List) obj2;
                ValueHolder nextEpisode = (ValueHolder) obj3;
                ValueHolder purchaseOptional = (ValueHolder) obj4;
                // nextEpisode stays wrapped while the purchase holder is unwrapped; the fifth slot
                // is always null and the sixth an empty map.
                return new Tuple6<>(metadata, seasons, nextEpisode, purchaseOptional.value, null, MapsKt.emptyMap());
            }
            default: {
                PurchaseOptionsModel purchaseOptionsModel = (PurchaseOptionsModel) obj;
                ContentViewOptions viewOptions = (ContentViewOptions) obj2;
                ValueHolder episodeNextToPlayOptional = (ValueHolder) obj3;
                ValueHolder logoDrawable = (ValueHolder) obj4;
                // Both holders are unwrapped before casting, and a null value passes the cast as
                // null; of purchaseOptionsModel only its option list is kept.
                return new HdHomePageSelectionWindowViewModel.PromoblockLoadedData(purchaseOptionsModel.getOptions(), viewOptions, (SeasonEpisodeModel) episodeNextToPlayOptional.value, (LogoDrawable) logoDrawable.value);
            }
        }
    }

    /**
     * Ignores variant: a list passes when it has at least one element, so an empty list fails and
     * a one-element list passes; a null list throws NullPointerException.
     */
    @Override
    public boolean isValidList(List list) {
        return list.size() >= 1;
    }

    @Override
    public boolean isValidValue(Object obj) {
        // Integer rules (0, 1, 3, 5) accept zero and above; variant 4 accepts 1 to 100 inclusive,
        // so 0 and 101 fail while 1 and 100 pass; variants 2, 7, 8, 9 and the default demand a
        // String of at least one character.
        switch (variant) {
            case 0:
                return (Integer) obj >= 0;
            case 1:
                return (Integer) obj >= 0;
            case 2:
                String str = (String) obj;
                return str.length() >= 1;
            case 3:
                return (Integer) obj >= 0;
            case 4:
                return 1 <= (Integer) obj && (Integer) obj <= 100;
            case 5:
                return (Integer) obj >= 0;
            case 7:
                String str2 = (String) obj;
                return str2.length() >= 1;
            case 8:
                String str3 = (String) obj;
                return str3.length() >= 1;
            case 9:
                String str4 = (String) obj;
                return str4.length() >= 1;
            default:
                String str5 = (String) obj;
                return str5.length() >= 1;
        }
    }

    public MultiRuleHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Ignores variant and decodes the whole array with BitmapFactory, which returns null when the
     * bytes do not form a decodable image; a null array throws NullPointerException at
     * bytes.length.
     */
    @Override
    public Object a_7(Object obj) {
        byte[] bytes = (byte[]) obj;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Variant 18 matches only an HttpException with code 404, so any other throwable gives false,
     * and so does null, because instanceof is false for null; every other variant treats obj as
     * FilmPurchaseOrderMetadata.
     */
    @Override
    public boolean test(Object obj) {
        switch (variant) {
            case 18: {
                Throwable throwable = (Throwable) obj;
                HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
                return httpException != null && httpException.code() == 404;
            }
            default:
                // Either a successful status or any trust response code counts as a match. A
                // null status or trust info throws NullPointerException.
                return ((FilmPurchaseOrderMetadata) obj).getStatus().getSuccess() || ((FilmPurchaseOrderMetadata) obj).getTrustInfo().getErrorCode() != null;
        }
    }
}
