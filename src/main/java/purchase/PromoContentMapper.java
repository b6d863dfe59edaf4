/*
 * Serves as the flatMap function for two callers, picked by kind. Kind 0 turns a PromoId into a
 * getFilmPurchaseOptions call for a FilmOfferLoader, and kind 1 turns ContentData into a stream of
 * ContentData, reloading purchase options only when needed. Each constructor fixes its kind, and
 * what owner and optionArg hold depends on it.
 */
package purchase;

import analytics3.PromoId;
import app.content.ContentData;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.interactor.GetContentDataInteractor;

public final class PromoContentMapper implements io.reactivex.functions.Function {

    /**
     * Set to 0 by the FilmOfferLoader constructor and to 1 by the GetContentDataInteractor one;
     * apply treats every non-zero value as the second branch.
     */
    public final int kind;

    public final Object owner;

    public final String idArg;

    public final String codeArg;

    /**
     * A Boolean for kind 0 and a String for kind 1, as the two constructors enforce.
     */
    public final Object optionArg;

    public final String extraArg;

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                {
                    FilmOfferLoader loader = (FilmOfferLoader) this.owner;
                    String filmId = this.idArg;
                    String promoCode = this.codeArg;
                    Boolean option = (Boolean) this.optionArg;
                    String extra = this.extraArg;
                    PromoId actualPromoId = (PromoId) o;
                    // Only the loader, filmId and the PromoId are null-checked; promoCode, option
                    // and extra go to the API unchanged, null included.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loader, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "$filmId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actualPromoId, "actualPromoId");
                    // Example: when the loader fell back to PromoId.DEFAULT, its getPromoId()
                    // value is what is sent as the promo argument.
                    return loader.repository.getApiService().getFilmPurchaseOptions(
                            loader.pageSize, filmId, loader.region, actualPromoId.getPromoId(), promoCode, option, extra);
                }
            default:
                {
                    String promoId = this.idArg;
                    String promoCode = this.codeArg;
                    GetContentDataInteractor interactor = (GetContentDataInteractor) this.owner;
                    String contentId = this.extraArg;
                    String option = (String) this.optionArg;
                    ContentData content = (ContentData) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "$contentId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
                    // Content already carries purchase options and no promo is requested: reuse it as is
                    if (content.purchaseOptions != null
                            && (promoId == null || promoId.length() == 0)
                            && (promoCode == null || promoCode.length() == 0)) {
                        // Example: with purchaseOptions present, promoId "" and promoCode null,
                        // the content comes back unchanged and no request is made; promoCode "X"
                        // would instead go to loadFilmOffer.
                        return ObservableUtilsKt.toObservable(content);
                    }
                    // Here extraArg is the content id and the String optionArg goes last, while
                    // the fourth argument is always null. The loaded options replace those of the
                    // original content.
                    io.reactivex.Observable options = interactor.getDetailsSource().loadFilmOffer(contentId, promoId, promoCode, null, option);
                    // Each emitted PurchaseOptionsModel gives a fresh ContentData that keeps
                    // contentId, metadata, seasons and purchase from the original content.
                    io.reactivex.functions.Function<app.content.model.PurchaseOptionsModel, ContentData> mapper = model ->
                            new ContentData(content.contentId, content.metadata, content.seasons, model.getOptions(), content.purchase);
                    return new io.reactivex.internal.operators.observable.ObservableMap<>(options, mapper);
                }
        }
    }

    public PromoContentMapper(FilmOfferLoader owner, String idArg, String codeArg, Boolean optionArg, String extraArg) {
        this.kind = 0;
        this.owner = owner;
        this.idArg = idArg;
        this.codeArg = codeArg;
        this.optionArg = optionArg;
        this.extraArg = extraArg;
    }

    /**
     * The argument order differs from the first constructor: owner comes third and optionArg last.
     */
    public PromoContentMapper(String idArg, String codeArg, GetContentDataInteractor owner, String extraArg, String optionArg) {
        this.kind = 1;
        this.idArg = idArg;
        this.codeArg = codeArg;
        this.owner = owner;
        this.extraArg = extraArg;
        this.optionArg = optionArg;
    }
}
