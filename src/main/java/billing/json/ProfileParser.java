/*
 * Reads the whole account-status JSON object into one AccountStatusResponse. parseObject walks the
 * top-level keys, and for each known key it either reads a scalar or consumes a nested object or
 * array inline. From these it builds the account, permissions, subscription, order, operator and
 * plus DTOs out of locals that start as null. Three nested adapters read repeated elements:
 * PurchaseParser for purchases, SubscriptionParser for operator subscriptions and UssdParser for
 * operator products. SubscriptionParser in turn hands deactivation lists to a kind 0
 * PaymentInfoParser. All of them share one reader, so each must consume exactly one value and
 * leave the reader on the next name.
 */
package billing.json;

import com.yandex.plus.pay.api.BillingParseException;

import billing.dto.AccountDto;
import billing.dto.AccountStatusResponse;
import billing.dto.AutoRenewableSubscriptionDto;
import billing.dto.NonAutoRenewableRemainderSubscriptionDto;
import billing.dto.NonAutoRenewableSubscriptionDto;
import billing.dto.OperatorSubscriptionDto;
import billing.dto.OrderDto;
import billing.dto.PermissionsDto;
import billing.dto.PhoneDto;
import billing.dto.PhonishOperatorDto;
import billing.dto.PhonishOperatorProductDto;
import billing.dto.PhonishSubscriptionDto;
import billing.dto.PlusDto;
import billing.dto.SubscriptionsDto;

import billing.parsing.BaseJsonParser;
import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;
import billing.parsing.ListTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("DuplicatedCode")
public final class ProfileParser extends BaseJsonParser {

    /**
     * Top-level keys may arrive in any order, and each unrecognised value is skipped. A section
     * that appears twice is rebuilt and replaces the earlier DTO, and a section that never appears
     * reaches AccountStatusResponse as null.
     */
    @Override
    public Object parseObject(JsonReader2 reader) throws BillingParseException, IOException {
        AccountDto accountDto = null;
        PermissionsDto permissionsDto = null;
        SubscriptionsDto subscriptionsDto = null;
        String adv = null;
        OrderDto orderDto = null;
        PhonishOperatorDto phonish = null;
        Integer cacheLimit = null;
        PlusDto plus = null;
        Boolean isPreTrialActive = null;
        // Each section's locals are declared inside its case and set to null when that case runs,
        // so fields from an earlier occurrence of the same key never carry over.
        reader.openObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "account":
                    String uid = null, login = null, fullName = null, firstName = null,
                            secondName = null, birthday = null, defaultPhone = null;
                    ArrayList<PhoneDto> passportPhones = null;
                    String now = null;
                    Integer region = null;
                    Boolean serviceAvailable = null, hostedUser = null, hasInfoForAppMetrica = null;
                    reader.openObject();
                    // The account object has its own name loop. Unknown account keys are skipped
                    // here, so they do not reach the top-level switch.
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "uid":
                                uid = reader.nextString();
                                break;
                            case "login":
                                login = reader.nextString();
                                break;
                            case "fullName":
                                fullName = reader.nextString();
                                break;
                            case "firstName":
                                firstName = reader.nextString();
                                break;
                            case "secondName":
                                secondName = reader.nextString();
                                break;
                            case "birthday":
                                birthday = reader.nextString();
                                break;
                            case "phone":
                                defaultPhone = reader.nextString();
                                break;
                            // This key holds an array of objects, each read only for its phone
                            // field. An empty array gives an empty list, and an absent key leaves
                            // passportPhones null.
                            case "passport-phones":
                                Intrinsics.checkNotNullParameter(reader, "reader");
                                passportPhones = new ArrayList<>();
                                reader.openArray();
                                while (reader.hasNext()) {
                                    Intrinsics.checkNotNullParameter(reader, "reader");
                                    reader.openObject();
                                    String phone = null;
                                    while (reader.hasNext()) {
                                        if ("phone".equals(reader.nextName())) {
                                            phone = reader.nextString();
                                        } else {
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    // an entry without a phone number is kept as null
                                    passportPhones.add(phone != null ? new PhoneDto(phone) : null);
                                }
                                reader.endArray();
                                break;
                            // region is read with readInt; all other account values except the
                            // three booleans are strings.
                            case "region":
                                region = reader.readInt();
                                break;
                            case "now":
                                now = reader.nextString();
                                break;
                            case "serviceAvailable":
                                serviceAvailable = reader.readBoolean();
                                break;
                            case "hostedUser":
                                hostedUser = reader.readBoolean();
                                break;
                            case "hasInfoForAppMetrica":
                                hasInfoForAppMetrica = reader.readBoolean();
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // now is passed last, after the three booleans, although it is read before
                    // them.
                    accountDto = new AccountDto(
                            uid,
                            login,
                            fullName,
                            firstName,
                            secondName,
                            birthday,
                            defaultPhone,
                            passportPhones,
                            region,
                            serviceAvailable,
                            hostedUser,
                            hasInfoForAppMetrica,
                            now
                    );
                    break;
                // Both the default and values arrays are read as plain strings. Each goes into a
                // fresh list that replaces any earlier one; an empty array gives an empty list.
                case "permissions":
                    String until = null;
                    ArrayList<String> defaults = null;
                    ArrayList<String> values = null;
                    reader.openObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "until":
                                until = reader.nextString();
                                break;
                            case "default":
                                Intrinsics.checkNotNullParameter(reader, "reader");
                                defaults = new ArrayList<>();
                                reader.openArray();
                                while (reader.hasNext()) {
                                    Intrinsics.checkNotNullParameter(reader, "reader");
                                    defaults.add(reader.nextString());
                                }
                                reader.endArray();
                                break;
                            case "values":
                                Intrinsics.checkNotNullParameter(reader, "reader");
                                values = new ArrayList<>();
                                reader.openArray();
                                while (reader.hasNext()) {
                                    Intrinsics.checkNotNullParameter(reader, "reader");
                                    values.add(reader.nextString());
                                }
                                reader.endArray();
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // values is passed before defaults, the reverse of the order of their cases
                    // above.
                    permissionsDto = new PermissionsDto(until, values, defaults);
                    break;
                // The subscription section mixes three shapes: arrays read through nested
                // adapters, small objects read inline, and one boolean.
                case "subscription":
                    ArrayList autoRenewable = null;
                    ArrayList familyAutoRenewable = null;
                    NonAutoRenewableSubscriptionDto nonAutoRenewable = null;
                    NonAutoRenewableRemainderSubscriptionDto nonAutoRenewableRemainder = null;
                    ArrayList operators = null;
                    PhonishSubscriptionDto plusBeelineKz = null;
                    Boolean hadAnySubscription = null;
                    reader.openObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "autoRenewable":
                                // Each array element is handed to a PurchaseParser, which consumes
                                // one object and returns an AutoRenewableSubscriptionDto. The
                                // adapter is created anew each time this key is met.
                                JsonTypeAdapter autoPurchaseDtoAdapter = new PurchaseParser();
                                Intrinsics.checkNotNullParameter(reader, "reader");
                                autoRenewable = new ArrayList<>();
                                reader.openArray();
                                while (reader.hasNext()) {
                                    autoRenewable.add(autoPurchaseDtoAdapter.parse(reader));
                                }
                                reader.endArray();
                                break;
                            case "familyAutoRenewable":
                                // Family entries have the same element format as autoRenewable but
                                // land in their own list, so the two lists never mix.
                                JsonTypeAdapter familyPurchaseAdapter = new PurchaseParser();
                                Intrinsics.checkNotNullParameter(reader, "reader");
                                familyAutoRenewable = new ArrayList<>();
                                reader.openArray();
                                while (reader.hasNext()) {
                                    familyAutoRenewable.add(familyPurchaseAdapter.parse(reader));
                                }
                                reader.endArray();
                                break;
                            // start and end are kept as the raw strings from the JSON, without any
                            // parsing.
                            case "nonAutoRenewable":
                                String start = null;
                                String end = null;
                                reader.openObject();
                                while (reader.hasNext()) {
                                    switch (reader.nextName()) {
                                        case "start":
                                            start = reader.nextString();
                                            break;
                                        case "end":
                                            end = reader.nextString();
                                            break;
                                        default:
                                            reader.skipValue();
                                    }
                                }
                                reader.endObject();
                                nonAutoRenewable = new NonAutoRenewableSubscriptionDto(start, end);
                                break;
                            // Only days is read, as an integer. An object without it yields a
                            // remainder DTO whose days is null.
                            case "nonAutoRenewableRemainder":
                                Integer days = null;
                                reader.openObject();
                                while (reader.hasNext()) {
                                    switch (reader.nextName()) {
                                        case "days":
                                            days = reader.readInt();
                                            break;
                                        default:
                                            reader.skipValue();
                                    }
                                }
                                reader.endObject();
                                nonAutoRenewableRemainder = new NonAutoRenewableRemainderSubscriptionDto(days);
                                break;
                            // This operator key lives inside subscription and holds an array read
                            // by SubscriptionParser. It is separate from the top-level operator
                            // key further down, which is a single object.
                            case "operator":
                                JsonTypeAdapter operatorAdapter = new SubscriptionParser();
                                Intrinsics.checkNotNullParameter(reader, "reader");
                                operators = new ArrayList<>();
                                reader.openArray();
                                while (reader.hasNext()) {
                                    operators.add(operatorAdapter.parse(reader));
                                }
                                reader.endArray();
                                break;
                            // Only number is read from this object, and anything else in it is
                            // skipped. An empty object still produces a DTO with a null number.
                            case "beeline.kz":
                                String number = null;
                                reader.openObject();
                                while (reader.hasNext()) {
                                    if ("number".equals(reader.nextName())) {
                                        number = reader.nextString();
                                    } else {
                                        reader.skipValue();
                                    }
                                }
                                reader.endObject();
                                plusBeelineKz = new PhonishSubscriptionDto(number);
                                break;
                            // hadAnySubscription is a bare boolean, unlike the other subscription
                            // keys, which hold arrays or objects.
                            case "hadAnySubscription":
                                hadAnySubscription = reader.readBoolean();
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // Missing subscription keys stay null here, and an empty subscription object
                    // yields a DTO whose seven fields are all null.
                    subscriptionsDto = new SubscriptionsDto(
                            autoRenewable,
                            familyAutoRenewable,
                            nonAutoRenewable,
                            nonAutoRenewableRemainder,
                            operators,
                            plusBeelineKz,
                            hadAnySubscription
                    );
                    break;
                // advertisement is taken as a single string, with no nested structure.
                case "advertisement":
                    adv = reader.nextString();
                    break;
                // orderId and paidDays are integers, trialPayment is a boolean and the rest are
                // strings.
                case "order":
                    Integer orderId = null, paidDays = null;
                    String status = null, statusCode = null, debitAmount = null,
                            currency = null, paymentMethodType = null, created = null, type = null;
                    Boolean trialPayment = null;
                    reader.openObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "status":
                                status = reader.nextString();
                                break;
                            case "statusCode":
                                statusCode = reader.nextString();
                                break;
                            case "debitAmount":
                                debitAmount = reader.nextString();
                                break;
                            case "currency":
                                currency = reader.nextString();
                                break;
                            case "paymentMethodType":
                                paymentMethodType = reader.nextString();
                                break;
                            case "created":
                                created = reader.nextString();
                                break;
                            case "orderId":
                                orderId = reader.readInt();
                                break;
                            case "paidDays":
                                paidDays = reader.readInt();
                                break;
                            case "trialPayment":
                                trialPayment = reader.readBoolean();
                                break;
                            case "type":
                                type = reader.nextString();
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // orderId is passed first and paidDays fourth, regardless of the order in
                    // which the cases read them.
                    orderDto = new OrderDto(
                            orderId,
                            status,
                            statusCode,
                            paidDays,
                            debitAmount,
                            currency,
                            paymentMethodType,
                            created,
                            trialPayment,
                            type
                    );
                    break;
                // The top-level operator is one object with an id and a products array, and each
                // product goes through UssdParser.
                case "operator":
                    String id = null;
                    ArrayList products = null;
                    reader.openObject();
                    while (reader.hasNext()) {
                        String next = reader.nextName();
                        if ("id".equals(next)) {
                            id = reader.nextString();
                        } else if ("products".equals(next)) {
                            // products stays null if its key is absent and becomes an empty list
                            // for an empty array.
                            JsonTypeAdapter ussdProduct = new UssdParser();
                            Intrinsics.checkNotNullParameter(reader, "reader");
                            products = new ArrayList<>();
                            reader.openArray();
                            while (reader.hasNext()) {
                                products.add(ussdProduct.parse(reader));
                            }
                            reader.endArray();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    phonish = new PhonishOperatorDto(
                            id,
                            products
                    );
                    break;
                // cacheLimit is read as an integer, with no range check here.
                case "cacheLimit":
                    cacheLimit = reader.readInt();
                    break;
                // plus holds two flags. An empty object yields a PlusDto with both flags null,
                // while an absent key leaves plus null.
                case "plus":
                    Boolean hasPlus = null;
                    Boolean isTutorialCompleted = null;
                    reader.openObject();
                    while (reader.hasNext()) {
                        String next = reader.nextName();
                        if ("hasPlus".equals(next)) {
                            hasPlus = reader.readBoolean();
                        } else if ("isTutorialCompleted".equals(next)) {
                            isTutorialCompleted = reader.readBoolean();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    plus = new PlusDto(
                            hasPlus,
                            isTutorialCompleted
                    );
                    break;
                // The JSON key pretrialActive fills isPreTrialActive.
                case "pretrialActive":
                    isPreTrialActive = reader.readBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }
        // endObject runs after the last name has been handled, so the reader has moved past the
        // closing brace before the result is returned.
        reader.endObject();
        return new AccountStatusResponse(
                accountDto,
                permissionsDto,
                subscriptionsDto,
                adv,
                orderDto,
                phonish,
                cacheLimit,
                plus,
                isPreTrialActive
        );
    }

    /**
     * Reads one operator product object into a PhonishOperatorProductDto. All five fields, price
     * included, are strings, and any other key is skipped.
     */
    @SuppressWarnings(value = {"DuplicateBranchesInSwitch", "DuplicatedCode"})
    public static final class UssdParser extends JsonTypeAdapter {

        @Override
        public Object parse(JsonReader2 reader) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String productId = null, subscribeUssd = null, unsubscribeUssd = null, statusUssd = null,
                    price = null;

            // Only the object's own keys are read here; the surrounding array is opened and closed
            // by the caller.
            reader.openObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "productId":
                        productId = reader.nextString();
                        break;
                    case "subscribeUssd":
                        subscribeUssd = reader.nextString();
                        break;
                    case "unsubscribeUssd":
                        unsubscribeUssd = reader.nextString();
                        break;
                    case "statusUssd":
                        statusUssd = reader.nextString();
                        break;
                    case "price":
                        price = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            return new PhonishOperatorProductDto(
                    productId,
                    subscribeUssd,
                    unsubscribeUssd,
                    statusUssd,
                    price
            );
        }
    }

    /**
     * Reads one operator subscription object into an OperatorSubscriptionDto holding product id,
     * phone, payment regularity and an optional deactivation list.
     */
    @SuppressWarnings(value = {"DuplicateBranchesInSwitch", "DuplicatedCode"})
    public static final class SubscriptionParser extends JsonTypeAdapter {

        @Override
        public Object parse(JsonReader2 reader) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String productId = null, phone = null;
            String paymentRegularity = null;
            List deactivation = null;
            reader.openObject();

            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "productId":
                        productId = reader.nextString();
                        break;
                    case "phone":
                        phone = reader.nextString();
                        break;
                    case "paymentRegularity":
                        paymentRegularity = reader.nextString();
                        break;
                    case "deactivation":
                        // This list is read by ListTypeAdapter around a kind 0 PaymentInfoParser,
                        // not by an inline loop, so each element comes back from PaymentInfoParser
                        // as an InstructionDto. The parser is null-checked under the name
                        // childParser before it is wrapped.
                        PaymentInfoParser paymentInfoParser = new PaymentInfoParser(0);
                        Intrinsics.checkNotNullParameter(paymentInfoParser, "childParser");
                        deactivation = new ListTypeAdapter<>(paymentInfoParser, null).parse(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            // deactivation is passed third, before paymentRegularity, and stays null if its key is
            // absent.
            return new OperatorSubscriptionDto(productId, phone, deactivation, paymentRegularity);
        }
    }

    /**
     * Reads one purchase object into an AutoRenewableSubscriptionDto. orderId is an integer,
     * finished is a boolean and the rest are strings.
     */
    @SuppressWarnings(value = {"DuplicateBranchesInSwitch", "DuplicatedCode"})
    public static final class PurchaseParser extends JsonTypeAdapter {

        @Override
        public Object parse(JsonReader2 reader) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String productId = null, expires = null, vendor = null, vendorHelpUrl = null;
            Integer orderId = null;
            Boolean finished = null;

            reader.openObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "productId":
                        productId = reader.nextString();
                        break;
                    case "expires":
                        expires = reader.nextString();
                        break;
                    case "vendor":
                        vendor = reader.nextString();
                        break;
                    case "vendorHelpUrl":
                        vendorHelpUrl = reader.nextString();
                        break;
                    case "finished":
                        finished = reader.readBoolean();
                        break;
                    case "orderId":
                        orderId = reader.readInt();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            // productId is passed last, although its case is written first.
            return new AutoRenewableSubscriptionDto(
                    expires,
                    vendor,
                    vendorHelpUrl,
                    finished,
                    orderId,
                    productId
            );
        }
    }
}
