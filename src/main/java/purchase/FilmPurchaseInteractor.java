/*
 * Creates a film purchase order through the API and yields it as a FilmPurchaseOrder.
 * createFilmOrder builds the request from the instance's content type and the call arguments, and
 * sends it with the profile id. The response then passes through the base class's status handling
 * and the mapping steps. invoke is the typed five-argument entry that forwards to createFilmOrder.
 */
package purchase;

import java.math.BigDecimal;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.payment.UnsafeFilmPurchaseOrder;
import request.FilmPurchaseOrderRequest;
import ru.syreno.data.interactor.BasePurchaseOrderInteractor;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.payment.FilmPurchaseOrder;

public class FilmPurchaseInteractor extends BasePurchaseOrderInteractor<UnsafeFilmPurchaseOrder> implements kotlin.jvm.functions.Function5<String, MonetizationModel, Integer, String, BigDecimal, io.reactivex.Observable<FilmPurchaseOrder>> {

    /**
     * Read by the film order case of ResultMapper; its value is zero.
     */
    public static final int DEFAULT_VALUE = 0;
    public final RetrofitProvider api;
    public final int profileId;
    public final ErrorProcessor converter;
    public final int contentType;

    public FilmPurchaseInteractor(RetrofitProvider api, int profileId, ErrorProcessor converter, ErrorAdapter errorActions, int contentType) {
        // The base class receives the error adapter and UnsafeFilmPurchaseOrder.class, while the
        // converter is kept here for the processWithStatusCodes call.
        super(api, errorActions, UnsafeFilmPurchaseOrder.class);
        this.api = api;
        this.profileId = profileId;
        this.converter = converter;
        this.contentType = contentType;
    }

    @Override
    public io.reactivex.Observable<FilmPurchaseOrder> invoke(String filmId, MonetizationModel monetizationModel, Integer source, String email, BigDecimal price) {
        // A null source Integer throws a NullPointerException when it is unboxed for the int
        // parameter of createFilmOrder.
        return createFilmOrder(filmId, monetizationModel, source, email, price);
    }

    public io.reactivex.Observable<FilmPurchaseOrder> createFilmOrder(String filmId, MonetizationModel monetizationModel, int source, String email, BigDecimal price) {
        // Only the film id and the monetization model are null-checked; email and price go into
        // the request as given, null included.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monetizationModel, "monetizationModel");
        io.reactivex.Observable create = api.getApiService().createFilmPurchaseOrder(this.profileId,
                new FilmPurchaseOrderRequest(this.contentType, filmId, monetizationModel.name(), source, email, price));

        // The shared response handling runs first, then unwrapResponse, then filmOrderMapper. The last step fails the stream with InvalidPurchaseStatusException when
        // the response carries no purchase id. The monetization model is sent by its enum name.
        return processWithStatusCodes(create, converter)
                .map(response -> unwrapResponse((retrofit2.Response<UnsafeFilmPurchaseOrder>) response))
                .map(ResultMapper.filmOrderMapper);
    }
}
