/*
 * Reads the account info response, passing account, subscription and permissions to their parsers
 * and skipping every other field. The account object is read inline into AccountDto with uid and
 * region, while subscription and permissions go to SubscriptionParser and PermissionParser. A
 * field missing from the input leaves the matching response member at its default.
 */
package app.userstate;

import app.json.JsonResponseAdapter;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import dto2.AccountDto;
import kotlin.jvm.internal.Intrinsics;
import response.AccountInfoResponse;

import java.io.IOException;

public final class UserStateParser extends JsonResponseAdapter {
    @Override
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }
        AccountInfoResponse response = new AccountInfoResponse();
        while (reader.hasNext()) {
            String field = reader.nextName();
            // Each hash constant is paired with equals on the name, so a name that only shares a
            // hash falls through to skipValue below.
            int hashCode = field.hashCode();
            if (hashCode != -1177318867) {
                if (hashCode != 341203229) {
                    if (hashCode == 1133704324 && field.equals("permissions")) {
                        response.permissions = new PermissionParser().read(reader);
                        continue;
                    }
                } else if (field.equals("subscription")) {
                    response.subscriptions = new SubscriptionParser().read(reader);
                    continue;
                }
            } else if (field.equals("account")) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                // Left null when the account value is not an object, so response.account is null
                // rather than an empty DTO.
                AccountDto accountDto = null;
                if (reader.beginObject()) {
                    accountDto = new AccountDto();
                    while (reader.hasNext()) {
                        String objectField = reader.nextName();
                        if (Intrinsics.areEqual(objectField, "uid")) {
                            accountDto.uid = reader.nextString();
                        } else if (Intrinsics.areEqual(objectField, "region")) {
                            Integer nextInt = reader.nextInt();
                            // A null region from the reader is stored as 0.
                            accountDto.region = nextInt == null ? 0 : nextInt.intValue();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                }
                response.account = accountDto;
                continue;
            }
            reader.skipValue();
        }
        reader.endObject();
        return response;
    }
}
