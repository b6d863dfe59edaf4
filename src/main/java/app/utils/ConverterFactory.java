/*
 * Supplies Retrofit with request and response body converters looked up in fixed per-type tables.
 * The int given at construction chooses which tables are built and how a response type is matched.
 * Variant 1 handles card and purchase requests plus two response types. Every other value builds a
 * larger response table and an empty request table. When a lookup finds nothing it returns null,
 * which tells Retrofit this factory declines the type so the next factory is tried.
 */
package app.utils;

import billing.converter.RequestConverter;
import billing.converter.ResponseConverter;

import billing.dto.AccountEmailDto;
import billing.dto.AccountStatusResponse;
import billing.dto.BindCardParamsDto;
import billing.dto.BindCardResponse;
import billing.dto.ConsumePromoCodeDto;
import billing.dto.NativeOrderDto;
import billing.dto.OperatorSubscribeResponseDto;
import billing.dto.OperatorSubscriptionStatusDto;
import billing.dto.OrderDto;
import billing.dto.PhoneConfirmationDto;
import billing.dto.PurchaseParamsDto;
import billing.dto.SettingsResponse;
import billing.dto.StatusResponse;
import billing.dto.SupplyDataParamsDto;
import billing.dto.TrustResponse;
import billing.dto.UnbindCardParamsDto;
import billing.dto.UserPaymentMethodsResponse;

import billing.json.ConfirmationAdapter;
import billing.json.EmailAdapter;
import billing.json.PaymentMethodsAdapter;
import billing.json.PaymentResponseAdapter;
import billing.json.PaymentStatusParser;
import billing.json.ProfileParser;
import billing.json.StylesParser;
import billing.json.SubscriptionStatusAdapter;
import billing.json.TransactionAdapter;

import billing.model.EmptyResponse;

import billing.serialization.BindCardParamsSerializer;
import billing.serialization.PurchaseParamsSerializer;
import billing.serialization.SupplyDataParamsSerializer;
import billing.serialization.UnbindCardParamsSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterFactory extends Converter.Factory {
    /**
     * Keys are Class objects and lookups use Type equality, so only the exact class matches. A
     * subclass or a parameterized type finds nothing.
     */
    public final Map<Type, Converter<ResponseBody, ?>> responseConverters;
    public final Map<Type, Converter<?, RequestBody>> requestConverters;
    /**
     * Decides both which tables the constructor fills and the key rule used in
     * responseBodyConverter.
     */
    public final int variant;

    public ConverterFactory(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                // In variant 1, BindCardResponse and TrustResponse are the only response types
                // this factory can read.
                this.responseConverters = MapsKt.mapOf(new Pair(BindCardResponse.class, new ResponseConverter(new PaymentStatusParser())), new Pair(TrustResponse.class, new ResponseConverter(new StylesParser(3))));
                // Each of the four parameter DTOs gets its own serializer wrapped in a
                // RequestConverter.
                this.requestConverters = MapsKt.mapOf(new Pair(BindCardParamsDto.class, new RequestConverter(new BindCardParamsSerializer())), new Pair(UnbindCardParamsDto.class, new RequestConverter(new UnbindCardParamsSerializer())), new Pair(SupplyDataParamsDto.class, new RequestConverter(new SupplyDataParamsSerializer())), new Pair(PurchaseParamsDto.class, new RequestConverter(new PurchaseParamsSerializer())));
                return;
            default:
                // Shared by every variant other than 1. String.class is included, so a String
                // result is read by ConfirmationAdapter(1). Several adapters are reused with
                // different int arguments; for example, PaymentResponseAdapter 0, 1 and 2 serve
                // NativeOrderDto, OperatorSubscribeResponseDto and SettingsResponse.
                Map responseMap = MapsKt.mapOf(new Pair(EmptyResponse.class, new ResponseConverter(new TransactionAdapter(0))), new Pair(String.class, new ResponseConverter(new ConfirmationAdapter(1))), new Pair(SettingsResponse.class, new ResponseConverter(new PaymentResponseAdapter(2))), new Pair(AccountStatusResponse.class, new ResponseConverter(new ProfileParser())), new Pair(StatusResponse.class, new ResponseConverter(new SubscriptionStatusAdapter(0))), new Pair(UserPaymentMethodsResponse.class, new ResponseConverter(new PaymentMethodsAdapter())), new Pair(NativeOrderDto.class, new ResponseConverter(new PaymentResponseAdapter(0))), new Pair(AccountEmailDto.class, new ResponseConverter(new EmailAdapter())), new Pair(OrderDto.class, new ResponseConverter(new TransactionAdapter(1))), new Pair(PhoneConfirmationDto.class, new ResponseConverter(new ConfirmationAdapter(0))), new Pair(OperatorSubscribeResponseDto.class, new ResponseConverter(new PaymentResponseAdapter(1))), new Pair(OperatorSubscriptionStatusDto.class, new ResponseConverter(new SubscriptionStatusAdapter(2))), new Pair(ConsumePromoCodeDto.class, new ResponseConverter(new SubscriptionStatusAdapter(1))));
                this.responseConverters = responseMap;
                // Starts empty and nothing here adds to it, so for these variants
                // requestBodyConverter returns null for every type.
                this.requestConverters = new HashMap<>();
                return;
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // Both branches perform the same exact-type lookup, so the variant has no effect on
        // requests.
        switch (this.variant) {
            case 0:
                return this.requestConverters.get(type);
            default:
                return this.requestConverters.get(type);
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // In variant 0 the declared type must be parameterized, or the cast throws
        // ClassCastException. For a declared Wrapper<OrderDto>, for example, the key is
        // OrderDto.class. Variant 1 and the other values match the declared type itself.
        switch (this.variant) {
            case 0:
                // variant 0 is keyed by the first type argument of the declared type
                return this.responseConverters.get(((ParameterizedType) type).getActualTypeArguments()[0]);
            default:
                return this.responseConverters.get(type);
        }
    }
}
