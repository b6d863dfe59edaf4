/*
 * Reads a JSON object envelope into an ApiResponse. Its members "result", "invocationInfo" and
 * "error" are picked out, and every other member is skipped. The two nested objects are parsed
 * inline into InvocationInfo and ApiErrorBody, while the result value is handed to the subclass
 * through readResult. The reader must be positioned at the envelope's value. An IOException from
 * the reader leaves read unchecked, through rethrow.
 */
package app.json;

import response.ApiErrorBody;
import network.ApiResponse;
import network.InvocationInfo;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class JsonResponseAdapter<T> extends TypeAdapter {

    @Override
    public Object read(JsonReader2 reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // When beginObject returns false, read returns null rather than an ApiResponse whose
            // fields are all null.
            if (!reader.beginObject()) {
                return null;
            }
            // Each part stays null if its member is missing. A member that appears twice
            // overwrites the earlier value, so the last one wins.
            Object result = null;
            InvocationInfo invocationInfo = null;
            ApiErrorBody apiError = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "error":
                        if (!reader.beginObject()) {
                            // A non-object "error" value resets apiError, even if an earlier
                            // "error" member had set it.
                            apiError = null;
                            break;
                        } else {
                            String str = null;
                            String str2 = null;
                            while (reader.hasNext()) {
                                String memberName = reader.nextName();
                                if (Intrinsics.areEqual(memberName, "name")) {
                                    str = reader.nextString();
                                } else if (Intrinsics.areEqual(memberName, "message")) {
                                    str2 = reader.nextString();
                                } else {
                                    // Unknown members are skipped so the reader stays aligned on
                                    // the next name.
                                    reader.skipValue();
                                }
                            }
                            // The nested object must be closed before the outer loop asks for the
                            // next name.
                            reader.endObject();
                            apiError = new ApiErrorBody(str, str2);
                            break;
                        }
                    case "invocationInfo":
                        if (!reader.beginObject()) {
                            invocationInfo = null;
                            break;
                        } else {
                            Integer num = null;
                            String str3 = null;
                            while (reader.hasNext()) {
                                String memberName2 = reader.nextName();
                                if (Intrinsics.areEqual(memberName2, "exec-duration-millis")) {
                                    String nextString = reader.nextString();
                                    // The duration arrives as a string and is parsed. For example,
                                    // "125" becomes 125 and null stays null. Text that is not
                                    // numeric throws NumberFormatException, which the IOException
                                    // handler does not catch.
                                    num = nextString == null ? null : Integer.valueOf(Integer.parseInt(nextString));
                                } else if (Intrinsics.areEqual(memberName2, "req-id")) {
                                    str3 = reader.nextString();
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                            // The constructor takes the request id first and the duration second,
                            // the reverse of the order in which the fields are read.
                            invocationInfo = new InvocationInfo(str3, num);
                            break;
                        }
                    case "result":
                        // readResult must consume the whole result value, or the next nextName
                        // call reads from the wrong place.
                        result = readResult(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new ApiResponse(result, invocationInfo, apiError);
        } catch (IOException e) {
            // rethrow never returns. The throw keyword is only there so the compiler sees the
            // branch end.
            throw rethrow(e);
        }
    }

    /**
     * Called once for each "result" member, with the reader at that member's value. The value
     * returned becomes the ApiResponse result.
     */
    public abstract T readResult(JsonReader2 reader) throws IOException;

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // E is inferred as RuntimeException at the call site, and the generic cast is erased. The
        // IOException therefore propagates as is, with no wrapper.
        throw (E) thrown;
    }

}
