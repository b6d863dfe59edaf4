/*
 * Folds a subscription object into SubscriptionsDto with three results: whether any known
 * subscription field appeared, a list of expiry strings gathered from several fields, and the
 * remaining days. Renewable arrays contribute each element's expires value through ExpiryParser,
 * nonAutoRenewable contributes its end, and nonAutoRenewableRemainder supplies days. When no known
 * field is present, hasSubscription stays null rather than false.
 */
package app.userstate;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import dto2.SubscriptionsDto;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SubscriptionParser extends TypeAdapter<SubscriptionsDto> {
    @Override
    public SubscriptionsDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }

        // Stays null unless a recognised subscription field appears; nothing in this method sets
        // it to false.
        Boolean hasSubscription = null;
        Integer daysBeforeExpiry = null;
        // Collects expiries in input order across all fields; for example, two autoRenewable
        // elements carrying expires plus a nonAutoRenewable end give three entries.
        ArrayList<String> arrayList = new ArrayList<>();

        while (reader.hasNext()) {
            String field = reader.nextName();

            switch (field) {
                case "operator":
                case "beeline.kz":
                    // Presence marks a subscription; the content itself is skipped
                    hasSubscription = true;
                    reader.skipValue();
                    break;
                case "autoRenewable":
                case "familyAutoRenewable":
                    hasSubscription = true;
                    TypeAdapter<String> adapter = new ExpiryParser();
                    List<String> list = new ListAdapter2<>(adapter, null).read(reader);

                    // A null list adds nothing, but the flag set above stays true.
                    if (list == null) {
                        // do nothing
                    } else {
                        arrayList.addAll(list);
                    }
                    break;
                case "nonAutoRenewable":
                    hasSubscription = true;

                    Intrinsics.checkNotNullParameter(reader, "reader");
                    String expiry = null;

                    if (reader.beginObject()) {
                        while (reader.hasNext()) {
                            String objectField = reader.nextName();
                            if (Intrinsics.areEqual(objectField, "end")) {
                                expiry = reader.nextString();
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                    }

                    // An object without end still sets hasSubscription but adds no expiry.
                    if (expiry == null) {
                        // do nothing
                    } else {
                        arrayList.add(expiry);
                    }
                    break;
                case "nonAutoRenewableRemainder":
                    hasSubscription = true;

                    Intrinsics.checkNotNullParameter(reader, "reader");
                    Integer i = null;

                    if (reader.beginObject()) {
                        while (reader.hasNext()) {
                            String objectField = reader.nextName();
                            if (Intrinsics.areEqual(objectField, "days")) {
                                i = reader.nextInt();
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                    }

                    // A later nonAutoRenewableRemainder overwrites an earlier one, and one without
                    // days resets the value to null.
                    daysBeforeExpiry = i;
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // The list is passed even when empty, so callers get a non-null list whenever the object
        // itself was present.
        return new SubscriptionsDto(hasSubscription,
                arrayList,
                daysBeforeExpiry);
    }

    public static final class ExpiryParser extends TypeAdapter<String> {
        @Override
        public String read(JsonReader2 reader) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String expires = null;
            if (reader.beginObject()) {
                while (reader.hasNext()) {
                    String field = reader.nextName();
                    if (Intrinsics.areEqual(field, "expires")) {
                        expires = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
            return expires;
        }
    }
}
