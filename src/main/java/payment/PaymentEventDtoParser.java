/*
 * Parses a payment event JSON object into a PaymentEventDto, taking type and source as strings and
 * the data object as a PaymentEventDetailsDto. Keys of the data object are read in one flat pass
 * into local variables, and only after that object closes are they grouped into the detail parts,
 * so key order inside data does not matter. URL objects under uri and fallbackUri are read by
 * readUriDto, which the inner loop calls while the reader is positioned at their values. Unknown
 * keys at either level are skipped.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;
import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;

import java.io.IOException;

/**
 * json parser of [PaymentEventDto]
 */
public final class PaymentEventDtoParser
        extends JsonTypeAdapter<PaymentEventDto> {

    /**
     * Reads a [PaymentEventDto] from [reader]
     * @param reader reader of data
     * @return the parsed [PaymentEventDto]
     */
    @Override
    public PaymentEventDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // The matching endObject follows the loop, so each call consumes exactly one object.
        reader.beginObject();

        // Any key that never appears leaves its value null in the resulting PaymentEventDto; a
        // repeated key keeps its last value.
        String type = null;
        String source = null;
        PaymentEventDetailsDto details = null;

        while (reader.hasNext()) {
            String name = reader.nextName();
            // hash codes of "source", "data" and "type"
            int hashcode = name.hashCode();
            if (hashcode != -896505829) {
                if (hashcode != 3076010) {
                    if (hashcode == 3575610 && name.equals("type")) {
                        type = reader.nextString();
                        continue;
                    }
                } else if (name.equals("data")) {
                    // fields of [PaymentEventDetailsDto], all in one flat object
                    /*------------------------------------------PURCHASE--------------------------------------*/
                    String purchaseScenario = null;
                    String purchaseMonetizationModel = null;
                    Boolean purchaseUserStateSynchronized = null;
                    Boolean purchaseIsTrial = null;
                    String purchaseSubscriptionType = null;
                    /*------------------------------------------PRICE CHANGE--------------------------------------*/
                    String priceChangedCause = null;
                    String priceChangedPaymentSystem = null;
                    String priceChangedPriceDetails = null;
                    String priceChangedDiscountPriceDetails = null;
                    /*------------------------------------------SUCCESS--------------------------------------*/
                    String successAction = null;

                    /*------------------------------------------ERROR--------------------------------------*/
                    String errorError = null;
                    String errorType = null;
                    String errorRequestId = null;
                    /*------------------------------------------STATE--------------------------------------*/
                    String stateStatus = null;
                    String statePayload = null;
                    /*------------------------------------------UPDATE HEIGHT--------------------------------------*/
                    Integer updateHeightHeight = null;
                    /*------------------------------------------SELECTED OPTION--------------------------------------*/
                    String selectedOptionFilmId = null;
                    String selectedOptionBillingProductId = null;
                    /*------------------------------------------URI--------------------------------------*/
                    PaymentEventUrlDto uriInfo = null;
                    PaymentEventUrlDto fallbackUriInfo = null;

                    // Each value must be read or skipped before the next nextName call, which is
                    // why the default branch calls skipValue.
                    reader.beginObject();

                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            // The single action key feeds both SuccessDto and the action field of
                            // ErrorDto, as the construction below shows.
                            case "action":
                                successAction = reader.nextString();

                                break;
                            case "filmId":
                                selectedOptionFilmId = reader.nextString();

                                break;
                            case "height":
                                updateHeightHeight = reader.nextInteger();

                                break;
                            case "billingProductId":
                                selectedOptionBillingProductId = reader.nextString();

                                break;
                            case "status":
                                stateStatus = reader.nextString();

                                break;
                            case "payload":
                                statePayload = reader.nextString();

                                break;
                            case "scenario":
                                purchaseScenario = reader.nextString();

                                break;
                            // subscriptionType and subscription both write
                            // purchaseSubscriptionType; when both appear, whichever comes later in
                            // the JSON wins.
                            case "subscriptionType":
                                purchaseSubscriptionType = reader.nextString();

                                break;
                            case "priceDetails":
                                priceChangedPriceDetails = reader.nextString();

                                break;
                            case "uri":
                                // readUriDto consumes the whole nested object, leaving the reader
                                // at the next key of data.
                                uriInfo = this.readUriDto(reader);

                                break;
                            // Inside data the type key is the error type, distinct from the
                            // top-level type read by the outer loop.
                            case "type":
                                errorType = reader.nextString();

                                break;
                            case "cause":
                                priceChangedCause = reader.nextString();

                                break;
                            case "error":
                                errorError = reader.nextString();

                                break;
                            case "userStateSynchronized":
                                purchaseUserStateSynchronized = reader.nextBooleanObject();

                                break;
                            case "subscription":
                                purchaseSubscriptionType = reader.nextString();

                                break;
                            case "monetizationModel":
                                purchaseMonetizationModel = reader.nextString();

                                break;
                            case "requestId":
                                errorRequestId = reader.nextString();

                                break;
                            case "fallbackUri":
                                fallbackUriInfo = this.readUriDto(reader);

                                break;
                            case "discountPriceDetails":
                                priceChangedDiscountPriceDetails = reader.nextString();

                                break;
                            case "paymentSystem":
                                priceChangedPaymentSystem = reader.nextString();

                                break;
                            case "isTrial":
                                purchaseIsTrial = reader.nextBooleanObject();

                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();

                    // All seven non-URL parts are built even if none of their keys appeared, so
                    // details holds no null part other than uri and fallbackUri. SelectedOptionDto
                    // reuses the purchase scenario, monetization model, isTrial and subscription
                    // type values. For example data {"error":"e","action":"a"} yields
                    // SuccessDto("a"), ErrorDto("e","a",null,null) and parts filled with nulls
                    // elsewhere.
                    details = new PaymentEventDetailsDto(
                            new PurchaseDto(
                                    purchaseScenario,
                                    purchaseMonetizationModel,
                                    purchaseUserStateSynchronized,
                                    purchaseIsTrial,
                                    purchaseSubscriptionType
                            ),
                            new PriceChangeDto(
                                    priceChangedCause,
                                    priceChangedPaymentSystem,
                                    priceChangedPriceDetails,
                                    priceChangedDiscountPriceDetails
                            ), new SuccessDto(successAction),
                            new ErrorDto(errorError, successAction, errorType, errorRequestId),
                            new StateDto(stateStatus, statePayload),
                            new UpdateHeightDto(updateHeightHeight),
                            new SelectedOptionDto(
                                    purchaseScenario,
                                    purchaseMonetizationModel,
                                    selectedOptionFilmId,
                                    purchaseIsTrial,
                                    purchaseSubscriptionType,
                                    selectedOptionBillingProductId
                            ),
                            uriInfo,
                            fallbackUriInfo
                    );
                    // continue skips the shared skipValue, since the data value has already been
                    // consumed.
                    continue;
                }
            } else if (name.equals("source")) {
                source = reader.nextString();

                continue;
            }
            // Reached for unknown keys and for hash matches that failed equals; skipping keeps the
            // reader aligned with the next key.
            reader.skipValue();
        }
        reader.endObject();

        return new PaymentEventDto(type, source, details);
    }

    /**
     * Reads a [PaymentEventUrlDto] object: uri, auth and type.
     */
    public final PaymentEventUrlDto readUriDto(JsonReader2 jsonReader) throws IOException {
        jsonReader.beginObject();

        // Missing keys give null fields, so a PaymentEventUrlDto with a null uri can come out of
        // here; the mapper rejects that later with a parse error.
        String uri = null;
        Boolean auth = null;
        String type = null;

        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // hash codes of "uri", "auth" and "type"
            int hashcode = name.hashCode();
            // Same narrowing as in read: the hash picks a branch, equals confirms it, and anything
            // else is skipped.
            if (hashcode != 116076) {
                if (hashcode != 3005864) {
                    if (hashcode == 3575610 && name.equals("type")) {
                        type = jsonReader.nextString();
                        continue;
                    }
                } else if (name.equals("auth")) {
                    // Kept as a Boolean object, so an absent key stays null; the mapper later
                    // treats null as false.
                    auth = jsonReader.nextBooleanObject();
                    continue;
                }
            } else if (name.equals("uri")) {
                uri = jsonReader.nextString();
                continue;
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();

        return new PaymentEventUrlDto(uri, auth, type);
    }
}
