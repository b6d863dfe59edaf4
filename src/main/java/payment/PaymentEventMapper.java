/*
 * Converts a parsed PaymentEventDto into a typed PaymentEvent. toPaymentEvent first finds the Type
 * constant whose string equals the DTO's type, then reads the detail part belonging to that type
 * and matches its strings against further enums by linear search, leaving an enum value null when
 * nothing matches. Missing required values raise BillingParseException, optional flags fall back
 * to defaults, and toUriInfo converts each URL part. Unknown event types and four of the
 * recognised ones yield DefaultState.INSTANCE.
 */
package payment;

import com.yandex.plus.pay.api.BillingParseException;
import com.yandex.plus.pay.model.webwidget.ErrorPaymentEvent;
import com.yandex.plus.pay.model.webwidget.OpenUrlPaymentEvent;
import com.yandex.plus.pay.model.webwidget.PurchaseSuccessPaymentEvent;
import com.yandex.plus.pay.model.webwidget.StatePaymentEvent;
import com.yandex.plus.pay.model.webwidget.SuccessPaymentEvent;
import com.yandex.plus.pay.model.webwidget.Type;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class PaymentEventMapper {

    /**
     * Turns a URL part into UriInfo; uri is required and a null one throws. A null auth becomes
     * false, and a type string matching no UriInfo.Type constant's getType value becomes SYSTEM.
     * For example uri "u", auth null and a type that no constant carries give UriInfo("u", false,
     * SYSTEM).
     */
    public static final OpenUrlPaymentEvent.UriInfo toUriInfo(PaymentEventUrlDto dto) throws BillingParseException {
        String nullable = dto.uri;
        if (nullable != null) {
            Boolean bool = dto.auth;
            boolean isAuth = bool == null ? false : bool.booleanValue();
            OpenUrlPaymentEvent.UriInfo.Type type = null;
            // The first constant in declaration order whose getType equals dto.type wins.
            for (OpenUrlPaymentEvent.UriInfo.Type u : OpenUrlPaymentEvent.UriInfo.Type.values()) {
                if (Intrinsics.areEqual(u.getType(), dto.type)) {
                    type = u;
                    break;
                }
            }
            if (type == null) {
                type = OpenUrlPaymentEvent.UriInfo.Type.SYSTEM;
            }
            return new OpenUrlPaymentEvent.UriInfo(nullable, isAuth, type);
        }
        throw new BillingParseException("Nullable uri", (Throwable) null);
    }

    /**
     * Returns a new event object for SUCCESS, STATE, OPEN_URL, PURCHASE_SUCCESS_DATA and ERROR and
     * shared singletons for the rest, and throws BillingParseException when OPEN_URL lacks a uri
     * or ERROR lacks its error text.
     */
    public static final PaymentEvent toPaymentEvent(PaymentEventDto dto) throws BillingParseException {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        Type[] parsers = Type.values();
        Type type = null;
        int length = parsers.length;
        // i is shared by the enum searches in SUCCESS, STATE, PURCHASE_SUCCESS_DATA and the
        // error-type search; it starts at 0 for each because only one case runs per call.
        int i = 0;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            }
            Type candidateType = parsers[i2];
            if (Intrinsics.areEqual(candidateType.getType(), dto.type)) {
                type = candidateType;
                break;
            }
            i2++;
        }
        // An unrecognised type string is not an error: the event becomes DefaultState.
        if (type == null) {
            return DefaultState.INSTANCE;
        }
        switch (type) {
            case SUCCESS:
                // Compares each Action's string with details.success.action, read as null when
                // details or success is missing; with no match the event gets a null action.
                SuccessPaymentEvent.Action[] actions = SuccessPaymentEvent.Action.values();
                int length3 = actions.length;
                SuccessPaymentEvent.Action action = null;
                while (true) {
                    if (i >= length3) {
                        break;
                    }
                    SuccessPaymentEvent.Action candidateAction = actions[i];
                    String action1 = candidateAction.getAction();
                    PaymentEventDetailsDto paymentEventDetailsDto = dto.details;
                    if (Intrinsics.areEqual(action1, (paymentEventDetailsDto == null ? null : paymentEventDetailsDto.success) == null ? null : paymentEventDetailsDto.success.action)) {
                        action = candidateAction;
                        break;
                    }
                    i++;
                }
                return new SuccessPaymentEvent(action);
            case STATE:
                // Same search for the state status; an unmatched status becomes a null status in
                // the event.
                StatePaymentEvent.Status[] statuses = StatePaymentEvent.Status.values();
                int length4 = statuses.length;
                StatePaymentEvent.Status status = null;
                while (true) {
                    if (i >= length4) {
                        break;
                    }
                    StatePaymentEvent.Status candidateStatus = statuses[i];
                    String status2 = candidateStatus.getStatus();
                    PaymentEventDetailsDto paymentEventDetailsDto2 = dto.details;
                    StateDto stateDto = paymentEventDetailsDto2 == null ? null : paymentEventDetailsDto2.state;

                    if (Intrinsics.areEqual(status2, (stateDto == null ? null : stateDto.status))) {
                        status = candidateStatus;
                        break;
                    }
                    i++;
                }
                return new StatePaymentEvent(status);
            case SELECTED_OPTION:
                // SELECTED_OPTION, PRICE_CHANGED, ORDER_SUCCESS and UPDATE_HEIGHT each map to
                // DefaultState without reading details, whereas NEED_AUTH returns the
                // NeedAuthEvent singleton.
                return DefaultState.INSTANCE;
            case OPEN_URL:
                // For OPEN_URL the primary uri part is required: a missing part, or one whose uri
                // string is null (caught by toUriInfo), throws BillingParseException.
                PaymentEventDetailsDto paymentEventDetailsDto3 = dto.details;
                PaymentEventUrlDto paymentEventUrlDto = paymentEventDetailsDto3 == null ? null : paymentEventDetailsDto3.uri;
                if (paymentEventUrlDto == null) {
                    throw new BillingParseException("Uri and fallbackUri is null", (Throwable) null);
                }
                OpenUrlPaymentEvent.UriInfo uriInfo = toUriInfo(paymentEventUrlDto);
                PaymentEventDetailsDto paymentEventDetailsDto4 = dto.details;
                PaymentEventUrlDto paymentEventUrlDto2 = paymentEventDetailsDto4 == null ? null : paymentEventDetailsDto4.fallbackUri;
                // The fallback is optional; when the part exists it is converted the same way, so
                // a fallback without a uri string also throws.
                return new OpenUrlPaymentEvent(uriInfo, paymentEventUrlDto2 != null ? toUriInfo(paymentEventUrlDto2) : null);
            case PURCHASE_SUCCESS_DATA:

                // Matches the purchase scenario like the other enum searches, leaving it null when
                // nothing matches.
                PurchaseSuccessPaymentEvent.Scenario[] scenarios = PurchaseSuccessPaymentEvent.Scenario.values();
                int length2 = scenarios.length;
                PurchaseSuccessPaymentEvent.Scenario scenario = null;
                while (true) {
                    if (i >= length2) {
                        break;
                    }
                    PurchaseSuccessPaymentEvent.Scenario candidateScenario = scenarios[i];
                    String scenario1 = candidateScenario.getScenario();
                    PaymentEventDetailsDto paymentEventDetailsDto5 = dto.details;
                    PurchaseDto purchaseDto = paymentEventDetailsDto5 == null ? null : paymentEventDetailsDto5.purchase;
                    if (Intrinsics.areEqual(scenario1, (purchaseDto == null ? null : purchaseDto.scenario))) {
                        scenario = candidateScenario;
                        break;
                    }
                    i++;
                }
                PaymentEventDetailsDto paymentEventDetailsDto6 = dto.details;
                PurchaseDto purchaseDto_2 = paymentEventDetailsDto6 == null ? null : paymentEventDetailsDto6.purchase;
                String monetizationModel = purchaseDto_2 == null ? null : purchaseDto_2.monetizationModel;
                PaymentEventDetailsDto paymentEventDetailsDto7 = dto.details;
                PurchaseDto purchaseDto_3 = paymentEventDetailsDto7 == null ? null : paymentEventDetailsDto7.purchase;
                Boolean userStateSynchronized = purchaseDto_3 == null ? null : purchaseDto_3.userStateSynchronized;
                // A missing userStateSynchronized counts as true, while a missing isTrial below
                // counts as false; for instance data with only scenario set yields synchronized
                // true and trial false.
                if (userStateSynchronized == null) {
                    userStateSynchronized = Boolean.TRUE;
                }
                boolean userStateSynchronizedRes = userStateSynchronized.booleanValue();
                PaymentEventDetailsDto paymentEventDetailsDto8 = dto.details;
                PurchaseDto purchaseDto_4 = paymentEventDetailsDto8 == null ? null : paymentEventDetailsDto8.purchase;
                Boolean isTrial = purchaseDto_4 == null ? null : purchaseDto_4.isTrial;
                if (isTrial == null) {
                    isTrial = Boolean.FALSE;
                }
                boolean isTrialRes = isTrial.booleanValue();
                PaymentEventDetailsDto paymentEventDetailsDto5_2 = dto.details;
                PurchaseDto purchaseDto5 = paymentEventDetailsDto5_2 == null ? null : paymentEventDetailsDto5_2.purchase;
                // monetizationModel and subscriptionType pass through as strings, possibly null.
                return new PurchaseSuccessPaymentEvent(scenario, monetizationModel, userStateSynchronizedRes, isTrialRes, purchaseDto5 == null ? null : purchaseDto5.subscriptionType);
            case PRICE_CHANGED:
                return DefaultState.INSTANCE;
            case ORDER_SUCCESS:
                return DefaultState.INSTANCE;
            case UPDATE_HEIGHT:
                return DefaultState.INSTANCE;
            case NEED_AUTH:
                return NeedAuthEvent.INSTANCE;
            case ERROR:
                PaymentEventDetailsDto paymentEventDetailsDto9 = dto.details;
                ErrorDto errorDto = paymentEventDetailsDto9 == null ? null : paymentEventDetailsDto9.error;
                String errorRes = errorDto == null ? null : errorDto.error;
                // The error text is the one required field of an ERROR event; without it the
                // mapping fails rather than producing an event.
                if (errorRes == null) {
                    throw new BillingParseException("Error null", (Throwable) null);
                }
                // Error action and type are matched independently against their own enums; either
                // may end up null, and the request id passes through unchanged.
                ErrorPaymentEvent.Action[] actions1 = ErrorPaymentEvent.Action.values();
                int length5 = actions1.length;
                // A separate index is used here because i is still needed, at 0, for the type
                // search that follows.
                int i4 = 0;
                ErrorPaymentEvent.Action action2 = null;
                while (true) {
                    if (i4 >= length5) {
                        break;
                    }
                    ErrorPaymentEvent.Action candidateErrorAction = actions1[i4];
                    String action3 = candidateErrorAction.getAction();

                    PaymentEventDetailsDto paymentEventDetailsDto9_2 = dto.details;
                    ErrorDto errorDto2 = paymentEventDetailsDto9_2 == null ? null : paymentEventDetailsDto9_2.error;
                    if (Intrinsics.areEqual(action3, (errorDto2 == null ? null : errorDto2.action))) {
                        action2 = candidateErrorAction;
                        break;
                    }
                    i4++;
                }

                ErrorPaymentEvent.Type[] types = ErrorPaymentEvent.Type.values();
                int length6 = types.length;
                ErrorPaymentEvent.Type type1 = null;
                while (true) {
                    if (i >= length6) {
                        break;
                    }
                    ErrorPaymentEvent.Type candidateErrorType = types[i];
                    String type2 = candidateErrorType.getType();

                    PaymentEventDetailsDto paymentEventDetailsDto11 = dto.details;
                    ErrorDto errorDto3 = paymentEventDetailsDto11 == null ? null : paymentEventDetailsDto11.error;
                    if (Intrinsics.areEqual(type2, (errorDto3 == null ? null : errorDto3.type))) {
                        type1 = candidateErrorType;
                        break;
                    }
                    i++;
                }
                PaymentEventDetailsDto paymentEventDetailsDto10 = dto.details;
                ErrorDto errorDto4 = paymentEventDetailsDto10 == null ? null : paymentEventDetailsDto10.error;
                return new ErrorPaymentEvent(errorRes, action2, type1, errorDto4 == null ? null : errorDto4.requestId);
            // Reached only for a Type constant that none of the cases names.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
