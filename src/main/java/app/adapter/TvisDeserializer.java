/*
 * Reads a Tvis from a JSON object, keeping only its url field, which is converted through a_2.f.
 * An absent url, a null conversion result or a blank url yields null instead of a Tvis.
 */
package app.adapter;

import app.tv.model.Tvis;
import app.text2.StringUtils;
import app.reporting.ErrorReporter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import org.jetbrains.annotations.NotNull;
import ru.syreno.data.adapter.TvisDeserializerLambda0;

public final class TvisDeserializer
        extends ErrorReportingDeserializer<Tvis> {

    public TvisDeserializer(@NotNull ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public Tvis deserialize(@NotNull JsonElement json
            , @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        // getAsJsonObject throws when the element is not an object.
        JsonElement urlRaw = json.getAsJsonObject().get("url");
        String url = urlRaw == null ? null :
                kotlin.random.a_2.f(context, urlRaw, errorReporter,
                        TvisDeserializerLambda0.INSTANCE);
        // The null test comes first, so isBlank is only called on a real string.
        if(url != null && !StringUtils.isBlank(url)) {
            return new Tvis(url);
        }
        return null;
    }
}
